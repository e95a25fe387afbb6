package com.dtk.lib_base.entity;

/**
 * The user's share statistics: shares saved, orders they brought, estimated and settled income.
 */
public class ShareGoodsStatitasRespionse {

    private int share_num;
    private int order_num;
    private String estimate_income;
    private String settled_income;

    public int getShare_num() {
        return share_num;
    }

    public int getOrder_num() {
        return order_num;
    }

    public String getEstimate_income() {
        return estimate_income;
    }

    public String getSettled_income() {
        return settled_income;
    }
}
