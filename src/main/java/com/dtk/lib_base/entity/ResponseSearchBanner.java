/*
 * Carries the banner response: a status, a code and a list of banners, each with its picture,
 * width, height and jump.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * Banners as the server answers them: status and code 0 when there are any.
 */
public class ResponseSearchBanner {

    private int status;
    private int code;
    /**
     * Null when the response carries no data list; getData returns it as held.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One banner. Nothing here checks pic or jump for null, so a banner without a jump yields null
     * from getJump.
     */
    public static class DataBean {
        private String pic;
        private int width;
        private int height;
        private JumpBean jump;

        public String getPic() {
            return pic;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public JumpBean getJump() {
            return jump;
        }
    }
}
