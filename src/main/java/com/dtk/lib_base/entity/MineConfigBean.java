/*
 * Groups the Mine tab's configured entry lists. Services, activities and the hot area share
 * PersonalTkConfigBean, while the tools use PersonalToolsBean.
 */
package com.dtk.lib_base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The Mine tab's configured entries: TK services, activities, tools and the hot area.
 */
public class MineConfigBean {

    private List<PersonalTkConfigBean> services;
    private List<PersonalTkConfigBean> activities;
    /**
     * tools and hot_area are declared as ArrayList rather than List, so their getters return the
     * concrete type.
     */
    private ArrayList<PersonalToolsBean> tools;
    private ArrayList<PersonalTkConfigBean> hot_area;

    public List<PersonalTkConfigBean> getServices() {
        return services;
    }

    public List<PersonalTkConfigBean> getActivities() {
        return activities;
    }

    public ArrayList<PersonalToolsBean> getTools() {
        return tools;
    }

    public ArrayList<PersonalTkConfigBean> getHot_area() {
        return hot_area;
    }
}
