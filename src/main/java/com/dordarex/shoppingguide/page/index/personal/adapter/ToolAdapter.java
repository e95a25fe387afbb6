/*
 * Shows PersonalToolsBean entries in the shared personal grid: nameOf and iconOf give the grid
 * each tool's label and icon, while the list and the click listener are set after construction.
 */
package com.dordarex.shoppingguide.page.index.personal.adapter;

import android.app.Activity;

import com.dtk.lib_base.entity.PersonalToolsBean;

import java.util.List;

/**
 * 实用工具
 */
public class ToolAdapter extends PersonalGridAdapter<PersonalToolsBean> {

    public ToolAdapter(Activity activity, List<PersonalToolsBean> items) {
        super(activity, items);
    }

    public void setToolItems(List<PersonalToolsBean> items) {
        setItems(items);
    }

    /**
     * Stored in the parent's listener field, replacing any earlier listener.
     */
    public void setOnToolClickListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    String nameOf(PersonalToolsBean item) {
        return item.getName();
    }

    @Override
    String iconOf(PersonalToolsBean item) {
        return item.getIcon();
    }
}
