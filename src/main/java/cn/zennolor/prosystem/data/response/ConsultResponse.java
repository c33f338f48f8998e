/*
 * Carries one consult row: id, content, creation time, a reply flag and reply text, a type label,
 * and the category and product it concerns. ConsultDetailResponse extends this class, so fields
 * added here also reach the detail type.
 */
package cn.zennolor.prosystem.data.response;

public class ConsultResponse {

    private Long id;
    private String content;
    private String createTime;
    /**
     * The accessors isIsReply and setIsReply keep the bean property name isReply, which stays
     * distinct from the reply String.
     */
    private boolean isReply;
    private String typeText;
    /**
     * Plain reply text, independent of the isReply flag; nothing here keeps the two consistent.
     */
    private String reply;
    private String productCategoryName;
    /**
     * Boxed Long, so a consult with no product can carry null here. productName and productImage
     * are separate Strings set on their own.
     */
    private Long productId;
    private String productName;
    private String productImage;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isIsReply() {
        return isReply;
    }

    public void setIsReply(boolean isReply) {
        this.isReply = isReply;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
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
}
