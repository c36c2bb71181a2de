package com.health.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evtario.appbase.AppBaseApplication;
import com.galberex.center.R;

/**
 * The app's stored state: the signed-in user and what the server last told about it.
 */
public class AppSharedPreferencesHelper {

    private static final String PREFERENCES_NAME = "app_preferences";
    private static final String KEY_CURRENT_UID = "current_uid";
    private static final String KEY_CURRENT_USER_TOKEN = "current_user_token";
    private static final String KEY_CURRENT_HOSPITAL_TELEPHONE = "current_hospital_telephone";
    private static final String KEY_RED_POINT_COUNTS = "red_point_counts";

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

    /** The hotline of the current hospital: the stored one, else the app's setting; "" when it has none. */
    public static String getCurrentHospitalTelephone() {
        return getPreferences().getString(KEY_CURRENT_HOSPITAL_TELEPHONE,
                AppBaseApplication.getInstance().getString(R.string.hospital_telephone));
    }

    public static void setCurrentHospitalTelephone(String telephone) {
        getPreferences().edit().putString(KEY_CURRENT_HOSPITAL_TELEPHONE, telephone).apply();
    }

    /** Stores the server's red-point counts: a JSON object of function id to count. */
    public static void setRedPointCounts(String counts) {
        getPreferences().edit().putString(KEY_RED_POINT_COUNTS, counts).apply();
    }

    /** The stored red-point count of a function id, 0 when there is none. */
    public static int getRedPointCount(String key) {
        return JSON.parseObject(getPreferences().getString(KEY_RED_POINT_COUNTS, "{}")).getIntValue(key);
    }

    /** The stored drug-order count at index ("yaopindingdan" holds a list of counts), 0 when there is none. */
    public static int getRedPointItemDrugOrderValue(int index) {
        JSONArray counts = JSON.parseObject(getPreferences().getString(KEY_RED_POINT_COUNTS, "{}"))
                .getJSONArray("yaopindingdan");
        return counts != null && index < counts.size() ? counts.getIntValue(index) : 0;
    }
}
