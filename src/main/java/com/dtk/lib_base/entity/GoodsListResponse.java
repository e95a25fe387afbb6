package com.dtk.lib_base.entity;

import java.util.List;

/**
 * One page of a goods list.
 */
public class GoodsListResponse {

    private int total;
    private List<GoodsBean> list;

    public int getTotal() {
        return total;
    }

    public List<GoodsBean> getList() {
        return list;
    }
}
