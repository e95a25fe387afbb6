package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The home tab's configuration: its pages, the search hint and the float ad.
 */
public class HomeConfigBean {

    public static final String KIND_CATEGORY = "category";
    public static final String KIND_WEB = "web";

    private String search_hint;
    private FloatAdBean float_ad;
    private List<PageBean> pages;

    public String getSearch_hint() {
        return search_hint;
    }

    public FloatAdBean getFloat_ad() {
        return float_ad;
    }

    public List<PageBean> getPages() {
        return pages;
    }

    public static class FloatAdBean {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    /** A page of the home pager: its name, kind (pick, category or web), category id or url. */
    public static class PageBean {
        private String name;
        private String kind;
        private int id;
        private String url;

        public String getName() {
            return name;
        }

        public String getKind() {
            return kind;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
