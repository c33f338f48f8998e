/*
 * One notice: its own id, an advisory id, a title, content, creation time and a read flag. It is
 * Serializable, and every field is a Long, String or boolean, all of which serialize too.
 */
package cn.zennolor.prosystem.data.response;

import java.io.Serializable;

public class MsgNoticeResponse implements Serializable {

    private Long id;
    /**
     * Separate from the notice's own id; both are boxed Longs that can be null.
     */
    private Long advisoryId;
    private String title;
    private String content;
    private String createTime;
    /**
     * Primitive flag, false until set; isIsRead keeps the bean property name isRead.
     */
    private boolean isRead;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAdvisoryId() {
        return advisoryId;
    }

    public void setAdvisoryId(Long advisoryId) {
        this.advisoryId = advisoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}
