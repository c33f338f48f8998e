/*
 * Holds a list of Long ids, the same shape as FavoriteDelRequest.
 */
package cn.zennolor.prosystem.data.request;

import java.util.List;

public class ProductDeleteRequest {

    private List<Long> ids;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
