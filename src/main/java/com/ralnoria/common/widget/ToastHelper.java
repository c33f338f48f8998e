/*
 * Shows msg as a short toast; must be called on a thread with a Looper.
 */
package com.ralnoria.common.widget;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
