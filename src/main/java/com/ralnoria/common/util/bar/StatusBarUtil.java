/*
 * Colours the status bar and picks light or dark status bar icons for an Activity's window.
 */
package com.ralnoria.common.util.bar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    /**
     * Sets the status bar colour. When textBlack is true, status bar text is dark (6.0 and up).
     */
    public static void setStatusBarMode(Activity activity, boolean textBlack, int colorRes) {
        Window window = activity.getWindow();
        // setStatusBarColor has effect only when the window draws the system bar backgrounds, so
        // this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Starts from the existing flags so other system UI settings are kept and only the
            // light-status-bar bit changes.
            int flags = window.getDecorView().getSystemUiVisibility();
            if (textBlack) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }
}
