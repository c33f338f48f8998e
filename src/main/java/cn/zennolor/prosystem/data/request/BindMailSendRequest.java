/*
 * Carries only a mail address and, unlike BindMailRequest, no code.
 */
package cn.zennolor.prosystem.data.request;

public class BindMailSendRequest {

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
