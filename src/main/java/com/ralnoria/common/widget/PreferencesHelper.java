/*
 * Single access point to one private SharedPreferences file; every call takes a Context to open
 * it, and ApiClient and CommonUtils read the token through it.
 */
package com.ralnoria.common.widget;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    private static final String FILE_NAME = "common_preferences";
    private static final PreferencesHelper sInstance = new PreferencesHelper();

    public static PreferencesHelper getInstance() {
        return sInstance;
    }

    private PreferencesHelper() {
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when nothing is saved.
     */
    public String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public void setString(Context context, String key, String value) {
        // apply writes to disk asynchronously, while the in-memory value is visible to getString
        // immediately.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
