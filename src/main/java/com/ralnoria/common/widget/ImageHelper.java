package com.ralnoria.common.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageHelper {

    /**
     * url can be a web address or a local file path.
     */
    public static void load(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
