package com.health.patient.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.bean.FirstPageItemListModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PatientUtil {

    /** The navigation configuration that ships with the app. */
    private static final String NAVIGATION_CONFIG = "navigation.json";

    /** The parsed configuration, read once: it is asked on every page and every tap. */
    private static JSONObject sNavigationConfig;

    private static JSONObject getNavigationConfig(Context context) {
        if (sNavigationConfig == null) {
            try (InputStream in = context.getAssets().open(NAVIGATION_CONFIG)) {
                sNavigationConfig = JSON.parseObject(in, JSONObject.class);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sNavigationConfig;
    }

    /** The string list under key in the navigation configuration, empty when there is none. */
    public static List<String> getActivityConfigsArray(Context context, String key) {
        JSONArray configs = getNavigationConfig(context).getJSONArray(key);
        return configs == null ? new ArrayList<String>() : configs.toJavaList(String.class);
    }

    /** The groups of items of a page (a category's function id), or null when functionId is no page. */
    public static List<FirstPageItemListModel> getNavigationItems(Context context, String functionId) {
        JSONArray groups = getNavigationConfig(context).getJSONObject("navigation").getJSONArray(functionId);
        return groups == null ? null : groups.toJavaList(FirstPageItemListModel.class);
    }
}
