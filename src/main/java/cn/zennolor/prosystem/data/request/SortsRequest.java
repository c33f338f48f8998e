/*
 * Pairs a column name with desc. Desc is a String, not a boolean, so it is set as text.
 */
package cn.zennolor.prosystem.data.request;

public class SortsRequest {

    private String column;
    private String desc;

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
