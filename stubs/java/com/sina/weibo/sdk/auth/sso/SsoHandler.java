// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written from this project's callers: no Weibo app or server is involved.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

import java.util.Random;
import java.util.UUID;

/**
 * authorize finishes at once with this device's Weibo account: a uid made once and kept in the
 * app's preferences, and a fresh access token.
 */
public class SsoHandler {
    private final Activity mActivity;

    public SsoHandler(Activity activity) {
        mActivity = activity;
    }

    public void authorize(WbAuthListener listener) {
        SharedPreferences sp = mActivity.getSharedPreferences("weibo_sdk_standin", Context.MODE_PRIVATE);
        String uid = sp.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(1000000000L + new Random().nextInt(Integer.MAX_VALUE));
            sp.edit().putString("uid", uid).apply();
        }
        listener.onSuccess(new Oauth2AccessToken(UUID.randomUUID().toString().replace("-", ""), uid));
    }

    /** Results never come back through the activity here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
