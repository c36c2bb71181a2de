package com.evtario.appbase.bean;

import android.content.Context;

/**
 * An item of the navigation configuration (assets/navigation.json).
 */
public class FirstPageItemInfo {

    private String funcionid;
    /** The name of the title's string resource, or the title itself. */
    private String title;
    /** The name of the icon's drawable resource. */
    private String defaulticon;
    /** True while the function is under maintenance. */
    private boolean status;
    /** True when the function needs a signed-in user. */
    private boolean needlogin;
    private boolean showRedPoint;

    /** The text of a title from the configuration: its string resource, or else the title itself. */
    public static CharSequence getTitle(Context context, String title) {
        int id = context.getResources().getIdentifier(title, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : title;
    }

    public String getFuncionid() {
        return funcionid;
    }

    public void setFuncionid(String funcionid) {
        this.funcionid = funcionid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDefaulticon() {
        return defaulticon;
    }

    public void setDefaulticon(String defaulticon) {
        this.defaulticon = defaulticon;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isNeedlogin() {
        return needlogin;
    }

    public void setNeedlogin(boolean needlogin) {
        this.needlogin = needlogin;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
