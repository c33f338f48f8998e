// Stand-in for the QQ SDK (com.tencent.tauth), written from this project's callers: no QQ app or server is involved.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Sign-in and share finish at once through the listener. Sign-in gives this device's QQ account: an
 * open id made once and kept in the app's preferences, and a fresh access token.
 */
public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("qq_sdk_standin", Context.MODE_PRIVATE);
        String openId = sp.getString("openid", null);
        if (openId == null) {
            openId = hex();
            sp.edit().putString("openid", openId).apply();
        }
        JSONObject values = new JSONObject();
        try {
            values.put("openid", openId).put("access_token", hex());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(values);
        return 0;
    }

    /** Results never come back through the activity here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(new JSONObject());
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
