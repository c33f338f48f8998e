/*
 * Holds one product id as a boxed Long, the same shape as FavoriteAddRequest.
 */
package cn.zennolor.prosystem.data.request;

public class ProductAddRequest {

    private Long productId;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
