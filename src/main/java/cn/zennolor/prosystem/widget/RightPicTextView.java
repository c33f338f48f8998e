/*
 * Builds a text view and an image in code, placed in a horizontal, vertically centred row and read
 * from two styled attributes. The text colour and size are fixed. getTextView lets callers change
 * the text after inflation.
 */
package cn.zennolor.prosystem.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennolor.prosystem.R;

/**
 * Text with an image on the right (a small arrow by default).
 */
public class RightPicTextView extends LinearLayout {

    private TextView mTextView;

    public RightPicTextView(Context context) {
        this(context, null);
    }

    public RightPicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attrs is null from the one-argument constructor, and then both attributes fall back to
        // their defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RightPicTextView);
        mTextView = new TextView(context);
        mTextView.setText(a.getString(R.styleable.RightPicTextView_rpText));
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        ImageView imageView = new ImageView(context);
        // Without rpSrc the arrow mipmap is used.
        imageView.setImageResource(a.getResourceId(R.styleable.RightPicTextView_rpSrc, R.mipmap.ic_arrow_right));
        // Recycled only after both attributes have been read.
        a.recycle();

        addView(mTextView);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 5dp gap converted to pixels, which is 10px at a density of 2.0.
        lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        addView(imageView, lp);
    }

    public TextView getTextView() {
        return mTextView;
    }
}
