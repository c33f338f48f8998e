// Stand-in for the wheel view library (com.contrarywind), written from this project's callers.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of items with one current index, drawn between two divider lines. Dragging moves
 * the current index; a tap on a row makes it current.
 */
public class WheelView extends View {
    private static final int ROWS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> mItems = new ArrayList<>();
    private int mCurrent;
    private float mOffset, mLastY, mDownY;
    private float mLineSpacing = 2f;
    private int mColorCenter = 0xff2a2a2a, mColorOut = 0xffa8a8a8, mDividerColor = 0xffd5d5d5;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setItems(List<?> items) {
        mItems = items == null ? new ArrayList<>() : items;
        setCurrentItem(mCurrent);
    }

    public int getItemsCount() {
        return mItems.size();
    }

    public void setCurrentItem(int index) {
        mCurrent = Math.max(0, Math.min(index, mItems.size() - 1));
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    /** In sp. */
    public void setTextSize(float size) {
        // Sizes are taken in sp here; the library's WheelView multiplies the size by screen
        // density and ignores sizes of zero or below.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        mColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // The multiplier is used as given here; the library clamps it to between 1 and 4.
        mLineSpacing = multiplier;
        requestLayout();
    }

    private String getContentText(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    private float itemHeight() {
        return mPaint.getTextSize() * mLineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight(), cx = getWidth() / 2f, cy = getHeight() / 2f;
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, mPaint);
        canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, mPaint);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = -ROWS; i <= ROWS; i++) {
            int idx = mCurrent + i;
            if (idx < 0 || idx >= mItems.size()) continue;
            mPaint.setColor(i == 0 ? mColorCenter : mColorOut);
            float y = cy + i * ih + mOffset - (fm.ascent + fm.descent) / 2;
            canvas.drawText(getContentText(mItems.get(idx)), cx, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float ih = itemHeight(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = y;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += y - mLastY;
                mLastY = y;
                // Scrolling stops at the first and last items here; the library's wheel loops by
                // default.
                while (mOffset > ih / 2 && mCurrent > 0) {
                    mCurrent--;
                    mOffset -= ih;
                }
                while (mOffset < -ih / 2 && mCurrent < mItems.size() - 1) {
                    mCurrent++;
                    mOffset += ih;
                }
                mOffset = Math.max(-ih / 2, Math.min(ih / 2, mOffset));
                break;
            // Release only snaps the rows back here, with no fling, no smooth settle and no
            // item-selected callback as in the library.
            case MotionEvent.ACTION_UP:
                if (Math.abs(y - mDownY) < ih / 4) {
                    setCurrentItem(mCurrent + Math.round((y - getHeight() / 2f) / ih));
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                break;
        }
        invalidate();
        return true;
    }
}
