/*
 * Carries phone, password and code as plain Strings. The field set matches FindPwdMailRequest,
 * except that a phone takes the place of the mail address.
 */
package cn.zennolor.prosystem.data.request;

public class FindPwdRequest {

    private String phone;
    private String password;
    private String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
