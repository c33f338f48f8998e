// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written from this project's callers: no Weibo app or server is involved.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
