/*
 * Pairs a mail address with a code, the mail counterpart of BindCheckRequest; both Strings stay
 * null until set.
 */
package cn.zennolor.prosystem.data.request;

public class BindMailRequest {

    private String address;
    private String code;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
