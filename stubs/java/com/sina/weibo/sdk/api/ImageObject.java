// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written from this project's callers: no Weibo app or server is involved.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public Bitmap bitmap;

    public void setImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
