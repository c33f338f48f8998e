// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written from this project's callers: no Weibo app or server is involved.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    private String mErrorMessage;

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
