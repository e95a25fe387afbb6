package com.dtk.lib_base.entity;

/**
 * A configured entry of the personal pages (a TK service, an activity, a hot area): name, text,
 * icon and where it leads.
 */
public class PersonalTkConfigBean {

    private String name;
    private String text;
    private String icon;
    private JumpBean jump;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public JumpBean getJump() {
        return jump;
    }
}
