package com.evtario.appbase.bean;

/**
 * A web page notice's body: the page's title and url (absolute, or relative to the server).
 */
public class NoticeInfo {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
