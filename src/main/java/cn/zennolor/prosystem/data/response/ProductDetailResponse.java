/*
 * Detail of one product: title, url, a favorite flag, and its category id and name.
 */
package cn.zennolor.prosystem.data.response;

public class ProductDetailResponse {

    private String title;
    /**
     * The url is kept as a plain String with no parsing.
     */
    private String url;
    /**
     * Primitive boolean, false until set.
     */
    private boolean favorite;
    /**
     * An int, matching ProductCategoryResponse's id type, while ProductRequest's category is a
     * boxed Integer.
     */
    private int categoryId;
    private String categoryName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
