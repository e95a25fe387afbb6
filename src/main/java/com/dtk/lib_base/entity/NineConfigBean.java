package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The 9.9 tab: its navigation entries (goods collections) and its categories, each named by tag.
 */
public class NineConfigBean {

    private List<TagBean> navigation;
    private List<TagBean> categories;

    public List<TagBean> getNavigation() {
        return navigation;
    }

    public List<TagBean> getCategories() {
        return categories;
    }

    public static class TagBean {
        private String title;
        private String tag;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getImg() {
            return img;
        }
    }
}
