package com.yht.http;

import android.app.Activity;

import com.yht.R;
import com.yht.util.ToastUtil;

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
        ToastUtil.getInstance(activity).showPromptDialog(activity.getString(R.string.server_error_alert));
    }
}
