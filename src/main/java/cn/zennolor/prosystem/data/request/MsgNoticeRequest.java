/*
 * Paging request that HttpApi.messageFind posts, adding one boolean isNotice flag to PageRequest.
 */
package cn.zennolor.prosystem.data.request;

public class MsgNoticeRequest extends PageRequest {
    private boolean isNotice;

    public boolean isNotice() {
        return isNotice;
    }

    public void setNotice(boolean notice) {
        isNotice = notice;
    }
}
