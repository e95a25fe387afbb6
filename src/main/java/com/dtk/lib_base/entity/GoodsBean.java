/*
 * Holds one goods of a list as fields read through getters; prices are kept as strings and the
 * sales count as an int.
 */
package com.dtk.lib_base.entity;

/**
 * One goods of a goods list.
 */
public class GoodsBean {

    private String id;
    private String title;
    private String pic;
    private String price;
    private String original_price;
    private int sales;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getSales() {
        return sales;
    }
}
