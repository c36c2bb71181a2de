package com.yht.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.yht.util.UiUtils;

public class BaseActivity extends AppCompatActivity {

    /** Puts the title of the calling screen into intent, where UiUtils.decodeSystemTitle reads it. */
    public static Intent encodeSystemTitle(Context context, Intent intent) {
        if (context instanceof Activity) {
            intent.putExtra(UiUtils.EXTRA_SYSTEM_TITLE, String.valueOf(((Activity) context).getTitle()));
        }
        return intent;
    }
}
