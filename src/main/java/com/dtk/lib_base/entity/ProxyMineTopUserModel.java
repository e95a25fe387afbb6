package com.dtk.lib_base.entity;

/**
 * The Mine tab's top user: authorisation, identity (1 to 4), balance, invite code and avatar.
 */
public class ProxyMineTopUserModel {

    private int isAuthorized;
    private int identity;
    private String accountAmount;
    private String inviteCode;
    private String img;

    public int getIsAuthorized() {
        return isAuthorized;
    }

    public int getIdentity() {
        return identity;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getImg() {
        return img;
    }
}
