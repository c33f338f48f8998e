package com.ralnoria.common.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: the design width (360dp) fills the screen width.
 */
public class Desity {

    public static final String WIDTH = "width";
    private static final float DESIGN_WIDTH_DP = 360f;

    /**
     * @param orientation which side to adapt to. Only WIDTH for now.
     * @param fontScale   font scale relative to dp
     */
    public static void setOrientation(Activity activity, String orientation, float fontScale) {
        if (!WIDTH.equals(orientation)) {
            return;
        }
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
