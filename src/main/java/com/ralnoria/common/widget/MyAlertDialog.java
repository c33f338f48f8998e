/*
 * Builds a custom alert dialog in fluent style. builder() inflates the layout and creates the
 * Dialog, so it must be called before any setter, which would otherwise hit null views. Setters
 * only record text, listeners and which buttons were requested; show() turns that into visibility,
 * showing the divider only when both buttons are present.
 */
package com.ralnoria.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralnoria.common.R;

/**
 * Alert dialog: new MyAlertDialog(context).builder().setMsg(..).setPositiveButton(..).show()
 * Empty button text falls back to "确定"/"取消". A button tap runs listener (may be null), then closes.
 */
public class MyAlertDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTvTitle;
    private TextView mTvMsg;
    private TextView mBtnNeg;
    private TextView mBtnPos;
    private View mLineBtn;
    /**
     * Set by the button setters and read only in show(); a button never configured stays hidden
     * even if the layout shows it.
     */
    private boolean mShowPos;
    private boolean mShowNeg;

    public MyAlertDialog(Context context) {
        mContext = context;
    }

    public MyAlertDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_alert_dialog, null);
        mTvTitle = view.findViewById(R.id.tv_alert_title);
        mTvMsg = view.findViewById(R.id.tv_alert_msg);
        mBtnNeg = view.findViewById(R.id.btn_alert_neg);
        mBtnPos = view.findViewById(R.id.btn_alert_pos);
        mLineBtn = view.findViewById(R.id.line_alert_btn);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        mTvTitle.setText(title);
        // Makes the title visible; without a call it keeps its layout visibility.
        mTvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        mTvMsg.setText(msg);
        return this;
    }

    public MyAlertDialog setCancelable(boolean cancelable) {
        // When false, the back key and outside taps no longer dismiss; the buttons still do.
        mDialog.setCancelable(cancelable);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        mShowPos = true;
        mBtnPos.setText(TextUtils.isEmpty(text) ? mContext.getString(R.string.confirm) : text);
        // The listener runs first, then the dialog always closes; a listener cannot keep it open.
        mBtnPos.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            mDialog.dismiss();
        });
        return this;
    }

    public MyAlertDialog setPositiveButtonColor(int color) {
        mBtnPos.setTextColor(color);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        mShowNeg = true;
        mBtnNeg.setText(TextUtils.isEmpty(text) ? mContext.getString(R.string.cancel) : text);
        mBtnNeg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            mDialog.dismiss();
        });
        return this;
    }

    public void show() {
        mBtnPos.setVisibility(mShowPos ? View.VISIBLE : View.GONE);
        mBtnNeg.setVisibility(mShowNeg ? View.VISIBLE : View.GONE);
        // The line between buttons appears only when both are shown; a single button has no
        // separator.
        mLineBtn.setVisibility(mShowPos && mShowNeg ? View.VISIBLE : View.GONE);
        mDialog.show();
    }
}
