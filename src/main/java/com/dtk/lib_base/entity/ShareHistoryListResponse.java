/*
 * Holds one page of records. total is stored apart from the list, and nothing ties it to the
 * list's size.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * One page of the user's share records.
 */
public class ShareHistoryListResponse {

    private int total;
    private List<RecordBean> list;

    public int getTotal() {
        return total;
    }

    public List<RecordBean> getList() {
        return list;
    }

    /**
     * One record, with its status kept as text rather than as a number.
     */
    public static class RecordBean {
        private String id;
        private String status;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
