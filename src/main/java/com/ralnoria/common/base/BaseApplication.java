/*
 * Stores the running Application statically for code lacking a Context; getInstance is null until
 * onCreate.
 */
package com.ralnoria.common.base;

import android.app.Application;

public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
