/*
 * Holds one product id as a boxed Long, null until set.
 */
package cn.zennolor.prosystem.data.request;

public class FavoriteAddRequest {

    private Long productId;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
