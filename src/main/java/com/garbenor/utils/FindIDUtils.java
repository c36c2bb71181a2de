/*
 * Looks up resource ids by name in the app's own package through Resources.getIdentifier, which
 * returns 0 when no resource of that name and type exists.
 */
package com.garbenor.utils;

import android.content.Context;

/**
 * Finds the app's resources by name.
 */
public class FindIDUtils {

    public static int getLayoutResIDByName(Context context, String name) {
        return getResIDByName(context, name, "layout");
    }

    public static int getIdResIDByName(Context context, String name) {
        return getResIDByName(context, name, "id");
    }

    private static int getResIDByName(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
