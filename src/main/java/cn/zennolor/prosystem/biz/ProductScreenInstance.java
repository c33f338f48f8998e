/*
 * Process-wide holder of a map from Integer keys to ProductCategoryFilterResponse lists, the
 * element type that CommonBiz.productCategoryFilter returns. getMap hands out the live HashMap,
 * with no copy or synchronization.
 */
package cn.zennolor.prosystem.biz;

import cn.zennolor.prosystem.data.response.ProductCategoryFilterResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductScreenInstance {
    private static final ProductScreenInstance ourInstance = new ProductScreenInstance();

    private Map<Integer, List<ProductCategoryFilterResponse>> map = new HashMap<>();

    private ProductScreenInstance() {

    }

    public static ProductScreenInstance getInstance() {
        return ourInstance;
    }

    public Map<Integer, List<ProductCategoryFilterResponse>> getMap() {
        return map;
    }
}
