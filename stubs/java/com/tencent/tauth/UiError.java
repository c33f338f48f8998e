// Stand-in for the QQ SDK (com.tencent.tauth), written from this project's callers: no QQ app or server is involved.
package com.tencent.tauth;

public class UiError {
    public String errorMessage;
    public String errorDetail;
}
