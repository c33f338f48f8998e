/*
 * Paged product query that adds a keyword, a category and a list of filter strings to
 * PageRequest's page and size.
 */
package cn.zennolor.prosystem.data.request;

import java.util.List;

public class ProductRequest extends PageRequest {

    private String keyword;
    /**
     * Boxed Integer, so the category can be left null, unlike the int category id in
     * ProductCategoryResponse.
     */
    private Integer category;
    private List<String> filterList;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public List<String> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<String> filterList) {
        this.filterList = filterList;
    }
}
