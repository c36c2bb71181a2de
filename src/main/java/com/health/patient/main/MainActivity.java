package com.health.patient.main;

import android.content.Context;
import android.content.Intent;

import com.galberex.center.R;
import com.health.patient.navigation.CategoryNavigationActivity;

/**
 * The launcher: the root of the app's navigation, its function groups under the app's name.
 */
public class MainActivity extends CategoryNavigationActivity {

    /** The function id of the navigation root in the navigation configuration. */
    public static final String ROOT_FUNCTION_ID = "main";

    /** Brings the main screen to the front; newTask is for a context that is not an activity. */
    public static void start(Context context, boolean newTask) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public String getFunctionID() {
        return ROOT_FUNCTION_ID;
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.app_name);
    }
}
