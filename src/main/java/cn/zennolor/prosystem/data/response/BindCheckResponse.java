/*
 * Returns a register flag and a token.
 */
package cn.zennolor.prosystem.data.response;

public class BindCheckResponse {

    private boolean isRegister;
    private String token;

    /**
     * Named isIsRegister because the field itself starts with is; bean introspection reads this as
     * a property named isRegister.
     */
    public boolean isIsRegister() {
        return isRegister;
    }

    public void setIsRegister(boolean isRegister) {
        this.isRegister = isRegister;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
