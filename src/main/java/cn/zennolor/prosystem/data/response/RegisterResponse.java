/*
 * Holds only a token String, the same shape as BindResponse.
 */
package cn.zennolor.prosystem.data.response;

public class RegisterResponse {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
