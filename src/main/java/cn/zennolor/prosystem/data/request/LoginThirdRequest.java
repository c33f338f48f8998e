/*
 * Three Strings (type, open and token) with plain accessors. BindThirdRequest extends this class,
 * so any field added here also appears there.
 */
package cn.zennolor.prosystem.data.request;

public class LoginThirdRequest {

    private String type;
    private String open;
    private String token;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
