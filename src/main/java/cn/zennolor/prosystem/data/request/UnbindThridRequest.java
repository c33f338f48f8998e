/*
 * Holds one type String, matching the type field of LoginThirdRequest.
 */
package cn.zennolor.prosystem.data.request;

public class UnbindThridRequest {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
