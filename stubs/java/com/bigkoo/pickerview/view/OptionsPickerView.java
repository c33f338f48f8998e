// Stand-in for the options picker library (com.bigkoo.pickerview), written from this project's callers.
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/** A one-level picker shown as an overlay over the activity's content; built by OptionsPickerBuilder. */
public class OptionsPickerView<T> {
    private final ViewGroup mParent, mRoot;
    private final WheelView mWheel;
    private final OnOptionsSelectListener mListener;
    private final int mOption1;

    public OptionsPickerView(ViewGroup parent, ViewGroup root, WheelView wheel, OnOptionsSelectListener listener, int option1) {
        mParent = parent;
        mRoot = root;
        mWheel = wheel;
        mListener = listener;
        mOption1 = option1;
        root.setOnClickListener(v -> dismiss());
    }

    public void setPicker(List<T> options1Items) {
        mWheel.setItems(options1Items);
        mWheel.setCurrentItem(mOption1);
    }

    public void show() {
        if (mRoot.getParent() == null) mParent.addView(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void dismiss() {
        mParent.removeView(mRoot);
    }

    /** Reports the wheel's current index to the select listener (nothing when the wheel is empty). */
    public void returnData() {
        if (mListener != null && mWheel.getItemsCount() > 0) {
            mListener.onOptionsSelect(mWheel.getCurrentItem(), 0, 0, null);
        }
    }
}
