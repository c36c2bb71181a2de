package com.yht.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.yht.widget.SystemTitle;

public class UiUtils {

    /** The intent extra that carries a screen's title (com.yht.app.BaseActivity.encodeSystemTitle). */
    public static final String EXTRA_SYSTEM_TITLE = "system_title";

    /**
     * Puts title onto the title bar, or else the title the intent carries, or else defaultTitle; back
     * goes to the bar's back button.
     */
    public static void decodeSystemTitle(SystemTitle systemTitle, Intent intent, String defaultTitle, String title,
                                         View.OnClickListener back) {
        if (TextUtils.isEmpty(title)) {
            title = intent.getStringExtra(EXTRA_SYSTEM_TITLE);
        }
        systemTitle.setTitle(TextUtils.isEmpty(title) ? defaultTitle : title);
        systemTitle.setLeftBack(back);
    }

    /** Opens the dialer with the number. */
    public static void emitCalling(Context context, String phoneNumber) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
