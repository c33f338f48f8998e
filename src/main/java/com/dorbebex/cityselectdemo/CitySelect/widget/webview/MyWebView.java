/*
 * Configures a bridge web view when it is created and offers a reusable progress dialog. Every
 * constructor ends in init, which turns on JavaScript and DOM storage, allows file access, blocks
 * mixed content and installs MyWebViewClient. showRunningDialog and dismissRunningDialog share one
 * dialog field.
 */
package com.dorbebex.cityselectdemo.CitySelect.widget.webview;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ralnoria.common.widget.DialogHelper;

import org.devio.takephoto.R;

public class MyWebView extends BridgeWebView {


    /**
     * Null until the first showRunningDialog call, then reused afterwards.
     */
    protected ProgressDialog mRunningDialog;
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public MyWebView(Context context) {
        super(context);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBlockNetworkImage(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // MyWebViewClient loads http and https links in this same view and passes every other URL
        // to the bridge client's own handling.
        this.setWebViewClient(new MyWebViewClient(this));
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.setVerticalScrollBarEnabled(true);
    }




    /**
     * The dialog is built once with the context given on the first call. Later calls only reset
     * its message, so that first context is the one the dialog keeps.
     */
    protected void showRunningDialog(Context context) {
        if (mRunningDialog == null) {
            mRunningDialog = DialogHelper.getProgressDialog(context, R.string.running);
        } else {
            mRunningDialog.setMessage(context.getString(R.string.running));
        }
        mRunningDialog.show();
    }


    /**
     * 关闭等待的Dialog
     */
    protected void dismissRunningDialog() {
        // Guarded so that calling it before any show, or twice in a row, does nothing.
        if (mRunningDialog != null && mRunningDialog.isShowing()) {
            mRunningDialog.dismiss();
        }
    }

}
