/*
 * Body of a version 2 reminder: a type string tested by the four is checks against the constants
 * below, and the url params of the target page. Each check calls equals on the constant, so a null
 * or unknown type makes all four false instead of throwing.
 */
package com.evtario.appbase.bean;

/**
 * A reminder's body, version 2: its type and the url params of the page it leads to.
 */
public class RemindInfoV2 {

    public static final String TYPE_INSPECTION_REPORT_CREATED = "1";
    public static final String TYPE_EXAMINE_REPORT_CREATED = "2";
    public static final String TYPE_MEDICAL_REPORT_CREATED = "3";
    public static final String TYPE_WAITING_IN_LINE = "4";

    private String remind_type;
    /**
     * In the form a=1&b=2; an empty value leaves the link without a query when passed to
     * WebLinkManager.generateCompleteWebLink.
     */
    private String remind_target_url_params;

    public String getRemind_type() {
        return remind_type;
    }

    public void setRemind_type(String remind_type) {
        this.remind_type = remind_type;
    }

    public String getRemind_target_url_params() {
        return remind_target_url_params;
    }

    public void setRemind_target_url_params(String remind_target_url_params) {
        this.remind_target_url_params = remind_target_url_params;
    }

    public boolean isInspectionReportCreated() {
        return TYPE_INSPECTION_REPORT_CREATED.equals(remind_type);
    }

    public boolean isExamineReportCreated() {
        return TYPE_EXAMINE_REPORT_CREATED.equals(remind_type);
    }

    public boolean isMedicalReportCreated() {
        return TYPE_MEDICAL_REPORT_CREATED.equals(remind_type);
    }

    public boolean isWaitingInLine() {
        return TYPE_WAITING_IN_LINE.equals(remind_type);
    }
}
