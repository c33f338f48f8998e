/*
 * Carries a phone and password for login, plus an employee flag.
 */
package cn.zennolor.prosystem.data.request;

public class LoginRequest {

    private String phone;
    private String password;
    /**
     * Primitive boolean, so a request whose flag is never set reads as false.
     */
    private boolean employee;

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

    public boolean isEmployee() {
        return employee;
    }

    public void setEmployee(boolean employee) {
        this.employee = employee;
    }
}
