/*
 * Read-only view of the user centre. points and both estimates are kept as text, and nothing here
 * checks or converts them.
 */
package com.dtk.lib_base.entity;

/**
 * The logged-in user's centre: logo, name, sign-in state, points and the point estimates.
 */
public class UserCenterBean {

    private String logo;
    private String name;
    /**
     * Defaults to false when it is never set.
     */
    private boolean signed;
    private String points;
    private String estimate_this_month;
    private String estimate_last_month;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public boolean isSigned() {
        return signed;
    }

    public String getPoints() {
        return points;
    }

    public String getEstimate_this_month() {
        return estimate_this_month;
    }

    public String getEstimate_last_month() {
        return estimate_last_month;
    }
}
