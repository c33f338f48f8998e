package cn.zennolor.prosystem.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {

    private static Handler sMainHandler;

    /**
     * 主线程Handler
     */
    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
