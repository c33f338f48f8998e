// Stand-in for the options picker library (com.bigkoo.pickerview), written from this project's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the inflated custom picker layout, to wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
