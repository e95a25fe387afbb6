package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * What a push (or another screen) hands to a page: its type (6: open the url, 13: the home pick
 * feed), the url, and the event route it came by.
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;
    private String eventRoute;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
