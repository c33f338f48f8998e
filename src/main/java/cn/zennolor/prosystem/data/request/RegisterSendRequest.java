/*
 * Carries only a phone number String, null until set.
 */
package cn.zennolor.prosystem.data.request;

public class RegisterSendRequest {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
