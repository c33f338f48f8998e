/*
 * Carries phone, code, password and company; these are the same four String fields as
 * RegisterRequest, in a different order.
 */
package cn.zennolor.prosystem.data.request;

public class BindRequest {

    private String phone;
    private String code;
    /**
     * Stored as given in a plain String; this class does no hashing.
     */
    private String password;
    private String company;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
