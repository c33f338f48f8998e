/*
 * Adapts TextWatcher to a single no-argument callback fired after each edit, so the callback must
 * read the text itself.
 */
package com.ralnoria.common.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs callback after every text change.
 */
public class MyTextWatcher implements TextWatcher {

    public interface Callback {
        void onTextChanged();
    }

    private final Callback mCallback;

    public MyTextWatcher(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once the Editable holds the new text, so reading the field here sees the change.
        mCallback.onTextChanged();
    }
}
