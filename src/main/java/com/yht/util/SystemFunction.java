package com.yht.util;

import android.content.Context;

import com.evtario.appbase.AppBaseApplication;
import com.yht.R;

public class SystemFunction {

    /**
     * The hospital server's address, a setting of the app (R.string.server_host).
     */
    public static String getHost() {
        return AppBaseApplication.getInstance().getString(R.string.server_host);
    }

    /** The page of an inspection report (检验报告), opened with "?report_id=". */
    public static String getIMInspectUrl() {
        return getHost() + "/h5/im/inspect_report";
    }

    /** The page of a check report (检查报告), opened with "?report_id=". */
    public static String getIMCheckUrl() {
        return getHost() + "/h5/im/check_report";
    }

    /** A navigation url that the server sent, made absolute on the server when it is relative. */
    public static String getRuntimeNavigationUrlFromServer(String url) {
        return url.startsWith("http") ? url : getHost() + url;
    }

    /** The intent action of the appointment screen (extra "appointment_id"). */
    public static String launcherAppointmentAction(Context context) {
        return context.getPackageName() + ".action.APPOINTMENT";
    }

    /** The intent action of the web page screen (extra "url"). */
    public static String launcherWebAction(Context context) {
        return context.getPackageName() + ".action.WEB";
    }
}
