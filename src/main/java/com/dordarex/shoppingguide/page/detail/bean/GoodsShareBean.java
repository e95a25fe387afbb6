/*
 * Carries the goods data a share poster draws: the title, several prices as strings, an is_tmall
 * int flag and the coupon end time. It is Serializable so it can travel in an Intent or Bundle,
 * and it has getters only.
 */
package com.dordarex.shoppingguide.page.detail.bean;

import java.io.Serializable;

/**
 * The goods a share poster shows.
 */
public class GoodsShareBean implements Serializable {

    private String title;
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    private String goods_price_type;
    private int is_tmall;
    /** Coupon end, in seconds. */
    private long goods_end_time;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    /**
     * Seconds, not milliseconds: multiply by 1000 before comparing it with
     * System.currentTimeMillis.
     */
    public long getGoods_end_time() {
        return goods_end_time;
    }
}
