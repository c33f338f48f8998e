/*
 * Stateless static helpers for views and app state; the token and keyboard helpers delegate to
 * PreferencesHelper and EditTextUtils, so they follow those classes' rules.
 */
package com.ralnoria.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ralnoria.common.widget.PreferencesHelper;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class CommonUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Whether a token is saved.
     */
    public static boolean isHaveToken(Context context) {
        return !TextUtils.isEmpty(PreferencesHelper.getInstance().getString(context, "token"));
    }

    public static boolean isDebug(Context context) {
        // Reads the debuggable flag of the installed package, so it reflects the build that is
        // actually running.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void hideSoftInput(Context context, View view) {
        // Does nothing when the view is not attached to a window, because its window token is then
        // null.
        EditTextUtils.hideSoftKeyBoard(view.getWindowToken(), context);
    }

    /**
     * Tag background colours, indexed by tag type: 0 activity, 1 machine, 2 industry, 3 internal.
     */
    public static List<String> getColors() {
        // A new list each call; it is fixed-size, so callers cannot add or remove entries.
        return Arrays.asList("#4A90E2", "#F5A623", "#3DBE8B", "#9B9B9B");
    }

    /**
     * Solid background with rounded corners. radius is in dp.
     */
    public static Drawable getBgDrawable(Context context, String color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one missing the leading '#'.
        drawable.setColor(Color.parseColor(color));
        // Converts dp to pixels: radius 8 on a 3.0-density screen gives a 24-pixel corner.
        drawable.setCornerRadius(radius * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    /**
     * Shows text with every occurrence of key in color.
     */
    public static void modifyColor(TextView textView, String text, String key, int color) {
        // With an empty key indexOf would match at the same index forever, so the plain text is
        // shown instead.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            textView.setText(text);
            return;
        }
        SpannableString span = new SpannableString(text);
        int index = text.indexOf(key);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after the end of the match, so matches never overlap: key "aa" in
            // "aaaa" colours 0..2 and 2..4, with no span starting at 1.
            index = text.indexOf(key, index + key.length());
        }
        textView.setText(span);
    }
}
