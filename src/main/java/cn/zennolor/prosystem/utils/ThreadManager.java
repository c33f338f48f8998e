/*
 * Lazily creates one shared Handler on the main looper for posting work there.
 */
package cn.zennolor.prosystem.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {

    private static Handler sMainHandler;

    /**
     * Handler on the main thread.
     */
    public static synchronized Handler getMainHandler() {
        // Synchronized, so concurrent first calls still create only one.
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
