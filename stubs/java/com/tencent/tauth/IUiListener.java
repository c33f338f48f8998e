// Stand-in for the QQ SDK (com.tencent.tauth), written from this project's callers: no QQ app or server is involved.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
