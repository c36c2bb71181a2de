package com.evtario.appbase.bean;

/**
 * An online business reminder's body: its sub type and its params (a JSON object's text).
 */
public class UnifiedRemindInfo {

    /** A web page; params: "url". */
    public static final String H5_TYPE = "1";
    /** An outpatient prescription; params: "prescriptionID". */
    public static final String PRESCRIPTION_ID = "2";
    /** The medication reminders. */
    public static final String MEDICATION_REMINDER_ID = "3";

    private String sub_type = "";
    private String params;

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
