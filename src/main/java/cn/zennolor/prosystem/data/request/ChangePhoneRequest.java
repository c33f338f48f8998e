/*
 * Holds a single code String; no phone field is part of it.
 */
package cn.zennolor.prosystem.data.request;

public class ChangePhoneRequest {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
