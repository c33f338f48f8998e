/*
 * Holds oldCode next to the phone and its code, so one request carries both codes.
 */
package cn.zennolor.prosystem.data.request;

public class ChangeNewPhoneSendRequest {

    /**
     * Kept apart from code; swapping the two when filling the request would send each value in the
     * other's place.
     */
    private String oldCode;
    private String phone;
    private String code;

    public String getOldCode() {
        return oldCode;
    }

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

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
}
