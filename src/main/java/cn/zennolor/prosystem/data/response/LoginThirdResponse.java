/*
 * Returns a bind flag and a token; isIsBind keeps the bean property name isBind, as in
 * BindCheckResponse.
 */
package cn.zennolor.prosystem.data.response;

public class LoginThirdResponse {

    private boolean isBind;
    private String token;

    public boolean isIsBind() {
        return isBind;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
