/*
 * Carries a reply to one advisory: a Long id, the reply text and a list of image strings. All
 * three are null until set.
 */
package cn.zennolor.prosystem.data.request;

import java.util.List;

public class AdvisoryReplyRequest {

    private Long id;
    private String content;
    private List<String> imageList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
