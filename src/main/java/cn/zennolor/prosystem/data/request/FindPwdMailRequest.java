/*
 * Mail version of FindPwdRequest: it has the same password and code fields, with an address in
 * place of the phone. All three are Strings that stay null until set.
 */
package cn.zennolor.prosystem.data.request;

public class FindPwdMailRequest {

    private String address;
    private String password;
    private String code;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
