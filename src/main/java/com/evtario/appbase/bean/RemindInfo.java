package com.evtario.appbase.bean;

/**
 * An appointment reminder's body: its business type ("1" to "7") and the id it reminds of.
 */
public class RemindInfo {

    private String business_type;
    private String remind_id;

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getRemind_id() {
        return remind_id;
    }

    public void setRemind_id(String remind_id) {
        this.remind_id = remind_id;
    }
}
