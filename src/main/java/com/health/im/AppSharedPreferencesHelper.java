package com.health.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtario.appbase.AppBaseApplication;

/**
 * The app's stored state: the signed-in user and what the server last told about it.
 */
public class AppSharedPreferencesHelper {

    private static final String PREFERENCES_NAME = "app_preferences";
    private static final String KEY_CURRENT_UID = "current_uid";
    private static final String KEY_CURRENT_USER_TOKEN = "current_user_token";

    private static SharedPreferences getPreferences() {
        return AppBaseApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getCurrentUid() {
        return getPreferences().getString(KEY_CURRENT_UID, "");
    }

    public static String getCurrentUserToken() {
        return getPreferences().getString(KEY_CURRENT_USER_TOKEN, "");
    }

    public static void setCurrentUser(String uid, String token) {
        getPreferences().edit().putString(KEY_CURRENT_UID, uid).putString(KEY_CURRENT_USER_TOKEN, token).apply();
    }
}
