/*
 * One content entry of an advisory: a userType String, the text and a list of image strings.
 */
package cn.zennolor.prosystem.data.response;

import java.util.List;

public class AdvisoryContentResponse {

    /**
     * A plain String rather than an enum, so any value set here is kept as is.
     */
    private String userType;
    private String content;
    private List<String> imageList;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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
