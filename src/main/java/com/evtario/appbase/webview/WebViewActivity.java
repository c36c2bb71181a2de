/*
 * Web page screen: sets its layout, lets UiUtils.decodeSystemTitle fill the title bar from the
 * intent with the "title" extra and a back action, then loads the "url" extra into the WebView.
 */
package com.evtario.appbase.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.evtario.appbase.R;
import com.yht.util.UiUtils;

/**
 * The web page screen: loads "url", titled "title" or else the caller's title
 * (com.yht.app.BaseActivity.encodeSystemTitle). Also opened by SystemFunction.launcherWebAction.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Runs after setContentView, because findViewById finds nothing before the layout is
        // inflated.
        UiUtils.decodeSystemTitle(findViewById(R.id.web_title), getIntent(), "",
                getIntent().getStringExtra("title"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
