/*
 * Callback interface that receives a single int position when a click happens.
 */
package cn.zennolor.prosystem.widget;

public interface TagFlowLayoutListener {
    void clickListener(int position);
}
