package com.garbenor.core;

import android.app.Application;

/**
 * The root of the app's Application chain: XApplication, BaseApplication, AppBaseApplication.
 */
public class XApplication extends Application {
}
