/*
 * Paged favorite query: page and size come from PageRequest, plus one type String.
 */
package cn.zennolor.prosystem.data.request;

public class FavoriteFindRequest extends PageRequest {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
