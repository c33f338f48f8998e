/*
 * Collects the fields of one new advisory: a category id, a product id, type and purpose texts, a
 * body and a list of image strings. Each field is filled through its own setter, and this class
 * checks none of them.
 */
package cn.zennolor.prosystem.data.request;

import java.util.List;

public class AdvisoryAddRequest {

    /**
     * Primitive int, so an unset category reads as 0, not null.
     */
    private int productCategoryId;
    /**
     * Boxed Long, so unlike the category this can stay null when no product is set.
     */
    private Long productId;
    private String type;
    private String purpose;
    private String content;
    /**
     * The setter stores the caller's list reference as given.
     */
    private List<String> imageList;

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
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
