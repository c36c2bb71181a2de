/*
 * Application class that keeps a static reference to itself once created, answers group member
 * counts from the in-memory IM store, and opens the waiting-in-line and web page screens through
 * startScreen.
 */
package com.evtario.appbase;

import android.content.Intent;

import com.evtario.appbase.screen.WaitingInLineDetailsActivity;
import com.evtario.appbase.webview.WebViewActivity;
import com.garbenor.im.IMStore;
import com.yht.app.BaseApplication;

/**
 * The manifest's application class.
 */
public class AppBaseApplication extends BaseApplication {

    private static AppBaseApplication sInstance;

    public static AppBaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs, so callers such as the preferences helper must
        // not use it before the application's onCreate.
        sInstance = this;
    }

    /** The number of the group's members, from the IM state. */
    public int getGRoupMemberCount(String groupId) {
        // A group with no stored members yields 0.
        return IMStore.getGroupMemberCount(groupId);
    }

    public void gotoWaitingInLineDetailsActivity(String title, String urlParams) {
        startScreen(new Intent(this, WaitingInLineDetailsActivity.class)
                .putExtra("title", title).putExtra("url_params", urlParams));
    }

    public void gotoWebViewActivity(String title, String url) {
        startScreen(new Intent(this, WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }
}
