package com.dtk.lib_base.entity;

/**
 * The user's estimated earnings: today, yesterday, this month, and the day they can be withdrawn.
 */
public class ProxyMineEarningsModel {

    private String incomeDay;
    private String incomeLastDay;
    private String incomeMon;
    private String withdrawableDay;

    public String getIncomeDay() {
        return incomeDay;
    }

    public String getIncomeLastDay() {
        return incomeLastDay;
    }

    public String getIncomeMon() {
        return incomeMon;
    }

    public String getWithdrawableDay() {
        return withdrawableDay;
    }
}
