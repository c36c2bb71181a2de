package com.evtario.appbase.webview;

import android.text.TextUtils;

import com.yht.util.SystemFunction;

/**
 * The links of the server's web pages.
 */
public class WebLinkManager {

    public static String getInspectionReportDetails() {
        return SystemFunction.getHost() + "/h5/report/inspection_detail";
    }

    public static String getExamineReportDetails() {
        return SystemFunction.getHost() + "/h5/report/examine_detail";
    }

    public static String getMedicalReportDetails() {
        return SystemFunction.getHost() + "/h5/report/medical_record";
    }

    /** targetUrl with the url params (as "a=1&b=2") as its query. */
    public static String generateCompleteWebLink(String targetUrl, String params) {
        return TextUtils.isEmpty(params) ? targetUrl : targetUrl + "?" + params;
    }
}
