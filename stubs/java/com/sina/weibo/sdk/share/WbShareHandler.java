// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written from this project's callers: no Weibo app or server is involved.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * shareMessage succeeds at once: on the main thread it hands a success result intent to
 * doResultIntent with the activity as callback (when the activity is a WbShareCallback).
 */
public class WbShareHandler {
    private static final String KEY_ERRCODE = "_weibo_resp_errcode";
    private final Activity mActivity;

    public WbShareHandler(Activity activity) {
        mActivity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void setProgressColor(int color) {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Intent result = new Intent().putExtra(KEY_ERRCODE, 0);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mActivity instanceof WbShareCallback) doResultIntent(result, (WbShareCallback) mActivity);
        });
    }

    /** This stand-in's shares always succeed (errcode 0); intents without it are not share results. */
    public void doResultIntent(Intent data, WbShareCallback callback) {
        if (data != null && data.getIntExtra(KEY_ERRCODE, -1) == 0) callback.onWbShareSuccess();
    }
}
