package com.yht.http;

import android.app.Activity;
import android.app.AlertDialog;

import com.yht.R;

/**
 * The alert shown instead of a request's own error when the server itself failed: no answer, or an
 * answer without code and message.
 */
public class ServerResponseErrorAlert {

    private static boolean sShowErrorAlert;

    static void setShowErrorAlert(boolean show) {
        sShowErrorAlert = show;
    }

    public static boolean isShowErrorAlert() {
        return sShowErrorAlert;
    }

    public static void showAlert(Activity activity) {
        sShowErrorAlert = false;
        new AlertDialog.Builder(activity)
                .setMessage(R.string.server_error_alert)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
