/*
 * One filter: a label, its list of values, and the current selection kept both as an index and as
 * a value.
 */
package cn.zennolor.prosystem.data.response;

import java.util.List;

public class ProductCategoryFilterResponse {

    private String label;
    private List<String> valueList;
    /**
     * Index and value are separate fields with separate setters, so each must be updated on its
     * own; an unset index reads 0, which points at the first entry.
     */
    private int selectPos;
    private String selectValue;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<String> getValueList() {
        return valueList;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public String getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }
}
