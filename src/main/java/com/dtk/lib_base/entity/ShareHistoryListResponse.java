package com.dtk.lib_base.entity;

import java.util.List;

/**
 * One page of the user's share records.
 */
public class ShareHistoryListResponse {

    private int total;
    private int page_no;
    private int page_size;
    private List<RecordBean> list;

    public int getTotal() {
        return total;
    }

    public int getPage_no() {
        return page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public List<RecordBean> getList() {
        return list;
    }

    public static class RecordBean {
        private String id;
        private String goods_id;
        private String title;
        private String status;
        private String date;
        private String amount;

        public String getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }
    }
}
