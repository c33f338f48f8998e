package com.ralnoria.common.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageHelper {

    /**
     * url可以是网址或本地文件路径
     */
    public static void load(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
