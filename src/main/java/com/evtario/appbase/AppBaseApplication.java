package com.evtario.appbase;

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
        sInstance = this;
    }
}
