package com.dtk.lib_base.entity;

/**
 * The share saved by details/save-goods-share-img.
 */
public class SaveSharePicResponse {

    private String id;
    private String goods_id;
    private String imgs;
    private String type;
    private String has_quan;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getType() {
        return type;
    }

    public String getHas_quan() {
        return has_quan;
    }
}
