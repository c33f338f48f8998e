/*
 * Walks a view tree depth-first and gives every SwipeRefreshLayout the blue colour scheme.
 */
package com.ralnoria.common.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnoria.common.R;

public class BaseHelper {

    /**
     * Sets the colours of every SwipeRefreshLayout under view.
     */
    public static void initSwipeRefreshLayoutColor(View view) {
        if (view instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) view).setColorSchemeResources(R.color.blue);
        }
        // Not an else branch: a SwipeRefreshLayout is itself a ViewGroup, so its children are
        // searched too, including nested refresh layouts.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                initSwipeRefreshLayoutColor(group.getChildAt(i));
            }
        }
    }
}
