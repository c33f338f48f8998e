/*
 * One product entry with id, title and image, plus a second group of productId, productName and
 * productImage, and an attribute map. It is Serializable because ArticleResponse nests a list of
 * it.
 */
package cn.zennolor.prosystem.data.response;

import java.io.Serializable;

public class ProductResponse implements Serializable {

    private Long id;
    private String title;
    private String image;
    /**
     * A separate Long from id; the class does not tie the two together, so which one a caller
     * reads matters.
     */
    private Long productId;
    private String productName;
    private String productImage;
    /**
     * AttributeMapResponse must also be Serializable for a ProductResponse holding a non-null map
     * to serialize.
     */
    private AttributeMapResponse attributeMap;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public AttributeMapResponse getAttributeMap() {
        return attributeMap;
    }

    public void setAttributeMap(AttributeMapResponse attributeMap) {
        this.attributeMap = attributeMap;
    }
}
