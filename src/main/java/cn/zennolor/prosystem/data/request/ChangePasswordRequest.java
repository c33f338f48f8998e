/*
 * Holds only the new password; there is no old password field.
 */
package cn.zennolor.prosystem.data.request;

public class ChangePasswordRequest {

    private String newPwd;

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
