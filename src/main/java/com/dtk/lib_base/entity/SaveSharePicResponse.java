/*
 * Holds the saved share's id and its imgs text, read through getters.
 */
package com.dtk.lib_base.entity;

/**
 * The share saved by details/save-goods-share-img.
 */
public class SaveSharePicResponse {

    private String id;
    private String imgs;

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }
}
