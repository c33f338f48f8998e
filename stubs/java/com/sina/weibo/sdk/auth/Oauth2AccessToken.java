// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written from this project's callers: no Weibo app or server is involved.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private final String mToken, mUid;

    public Oauth2AccessToken(String token, String uid) {
        mToken = token;
        mUid = uid;
    }

    public String getToken() {
        return mToken;
    }

    public String getUid() {
        return mUid;
    }
}
