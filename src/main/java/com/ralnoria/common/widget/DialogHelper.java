package com.ralnoria.common.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogHelper {

    /**
     * Waiting dialog. A tap outside does not dismiss it.
     */
    public static ProgressDialog getProgressDialog(Context context, int msgRes) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(msgRes));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
