/*
 * Lets a grid grow to the full height of its items instead of scrolling inside a fixed box, by
 * handing GridView an unbounded AT_MOST height whenever it measures.
 */
package com.dorbebex.cityselectdemo.CitySelect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WrapHeightGridView extends GridView {
    public WrapHeightGridView(Context context) {
        this(context, null);
    }
 
    public WrapHeightGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
 
    public WrapHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
 
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
 
        //使用Integer.MAX

        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting by two keeps the bound inside the size bits of a MeasureSpec, whose top two
        // bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
