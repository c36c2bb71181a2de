package com.yht.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Prompts for the user, shown on the given screen.
 */
public class ToastUtil {

    private final Context mContext;

    private ToastUtil(Context context) {
        mContext = context;
    }

    public static ToastUtil getInstance(Context context) {
        return new ToastUtil(context);
    }

    /** A dialog with the message and an OK button. */
    public void showPromptDialog(String message) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
