/*
 * Holds the personal centre's configuration in plain fields that are read through getters only. No
 * setter or constructor here fills them, so any field can be null when it is absent.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The personal centre's configuration: the activity image and the three grids.
 */
public class PersonalCenterConfigBean {

    private String activity_img;
    /**
     * tk_tools and activities share one entry type, while tools uses a separate one.
     */
    private List<PersonalTkConfigBean> tk_tools;
    private List<PersonalTkConfigBean> activities;
    private List<PersonalToolsBean> tools;

    public String getActivity_img() {
        return activity_img;
    }

    public List<PersonalTkConfigBean> getTk_tools() {
        return tk_tools;
    }

    public List<PersonalTkConfigBean> getActivities() {
        return activities;
    }

    public List<PersonalToolsBean> getTools() {
        return tools;
    }
}
