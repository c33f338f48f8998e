// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written from this project's callers: no Weibo app or server is involved.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    /** Nothing to set up: there is no Weibo client here. */
    public static void install(Context context, AuthInfo authInfo) {
    }
}
