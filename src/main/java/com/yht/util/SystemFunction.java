package com.yht.util;

import com.evtario.appbase.AppBaseApplication;
import com.yht.R;

public class SystemFunction {

    /**
     * The hospital server's address, a setting of the app (R.string.server_host).
     */
    public static String getHost() {
        return AppBaseApplication.getInstance().getString(R.string.server_host);
    }
}
