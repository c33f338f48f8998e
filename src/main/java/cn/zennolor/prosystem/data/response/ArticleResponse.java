/*
 * Carries one article: id, type, name, cover, a public flag, tag lists, creation time, content,
 * share and video strings, and the related products. It is Serializable, and so are the
 * TagMapResponse and ProductResponse it nests. If a nested type stopped being Serializable,
 * serializing an article would fail.
 */
package cn.zennolor.prosystem.data.response;

import java.io.Serializable;
import java.util.List;

public class ArticleResponse implements Serializable {

    private Long id;
    private String type;
    private String name;
    private String cover;
    /**
     * The field is isPublic, but its accessors are isPublic and setPublic, so bean-style
     * introspection sees a property named public.
     */
    private boolean isPublic;
    private TagMapResponse tagMap;
    /**
     * Creation time is kept as a String; no date parsing happens here.
     */
    private String createTime;
    private String content;
    private String shareUrl;
    private String video;
    /**
     * Null until set; the setter keeps the list reference it is given.
     */
    private List<ProductResponse> productList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public TagMapResponse getTagMap() {
        return tagMap;
    }

    public void setTagMap(TagMapResponse tagMap) {
        this.tagMap = tagMap;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<ProductResponse> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductResponse> productList) {
        this.productList = productList;
    }
}
