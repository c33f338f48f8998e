/*
 * Groups three lists of ArticleResponse items, under video, article and cases, in one serializable
 * bean. Setters store the list reference they are given and getters return it unchanged, so caller
 * and bean share one list, and each list is null until set.
 */
package cn.zennolor.prosystem.data.response;

import java.io.Serializable;
import java.util.List;

public class RecommendResponse implements Serializable {

    private List<ArticleResponse> video;
    private List<ArticleResponse> article;
    private List<ArticleResponse> cases;

    public List<ArticleResponse> getVideo() {
        return video;
    }

    public void setVideo(List<ArticleResponse> video) {
        this.video = video;
    }

    public List<ArticleResponse> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleResponse> article) {
        this.article = article;
    }

    public List<ArticleResponse> getCases() {
        return cases;
    }

    public void setCases(List<ArticleResponse> cases) {
        this.cases = cases;
    }
}
