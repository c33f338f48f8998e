// Stand-in for the options picker library (com.bigkoo.pickerview), written from this project's callers.
package com.bigkoo.pickerview.builder;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

/**
 * Builds a picker from a custom layout (setLayoutRes) holding a WheelView and its own buttons. The
 * title, cancel and submit settings belong to the built-in layout, which this stand-in lacks.
 */
public class OptionsPickerBuilder {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private int mLayoutRes, mOption1, mDividerColor = 0xffd5d5d5, mTextColorCenter = 0xff2a2a2a, mTextColorOut = 0xffa8a8a8;
    private int mBgColor = 0xffffffff, mOutSideColor = 0x60000000;
    private float mTextSize = 18, mLineSpacing = 1.6f;
    private CustomListener mCustomListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        mLayoutRes = res;
        mCustomListener = listener;
        return this;
    }

    /**
     * option2 is dropped because this stub builds a single wheel; the library's builder keeps it
     * as the second wheel's starting index.
     */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        mOption1 = option1;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        mTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        mDividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mTextColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        mTextColorOut = color;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        mLineSpacing = multiplier;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        mBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int color) {
        mOutSideColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        return this;
    }

    /**
     * Ignored in this stub; in the library, when true, later wheels reset to their first item
     * whenever an earlier wheel changes.
     */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        return this;
    }

    /**
     * Ignored in this stub; in the library it chooses whether a wheel's label is drawn only beside
     * the centre item.
     */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(mOutSideColor);
        View view = LayoutInflater.from(mContext).inflate(mLayoutRes, root, false);
        ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.BOTTOM;
        view.setClickable(true);
        root.addView(view);
        WheelView wheel = findWheel(view);
        wheel.setTextSize(mTextSize);
        wheel.setDividerColor(mDividerColor);
        wheel.setTextColorCenter(mTextColorCenter);
        wheel.setTextColorOut(mTextColorOut);
        wheel.setLineSpacingMultiplier(mLineSpacing);
        wheel.setBackgroundColor(mBgColor);
        if (mCustomListener != null) mCustomListener.customLayout(view);
        return new OptionsPickerView<>(content, root, wheel, mListener, mOption1);
    }

    private static WheelView findWheel(View view) {
        if (view instanceof WheelView) return (WheelView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView wheel = findWheel(((ViewGroup) view).getChildAt(i));
                if (wheel != null) return wheel;
            }
        }
        return null;
    }
}
