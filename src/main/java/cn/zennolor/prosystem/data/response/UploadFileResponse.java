/*
 * Holds a single url String, null until set.
 */
package cn.zennolor.prosystem.data.response;

public class UploadFileResponse {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
