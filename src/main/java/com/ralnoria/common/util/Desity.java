package com.ralnoria.common.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕适配: 以设计图宽度(360dp)铺满屏幕宽度
 */
public class Desity {

    public static final String WIDTH = "width";
    private static final float DESIGN_WIDTH_DP = 360f;

    /**
     * @param orientation 按哪条边适配, 目前只有WIDTH
     * @param fontScale   字体相对dp的缩放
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
