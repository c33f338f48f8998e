/*
 * Helpers for dismissing the soft keyboard when a touch lands outside the focused text field; the
 * hit test and the hiding are separate calls that the caller chains.
 */
package com.ralnoria.common.util;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * Returns true when an EditText has focus and the touch is outside it.
     */
    public static boolean isShouldHideSoftKeyBoard(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        // Window coordinates are compared with event.getX and getY, so the event must use the same
        // window coordinates.
        v.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return event.getX() < left || event.getX() > left + v.getWidth()
                || event.getY() < top || event.getY() > top + v.getHeight();
    }

    public static void hideSoftKeyBoard(IBinder token, Context context) {
        // A null token, as from a detached view, is skipped.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
