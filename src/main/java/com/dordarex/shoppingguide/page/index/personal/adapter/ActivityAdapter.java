package com.dordarex.shoppingguide.page.index.personal.adapter;

import android.app.Activity;

import com.dtk.lib_base.entity.PersonalTkConfigBean;

import java.util.List;

/**
 * 活动
 */
public class ActivityAdapter extends PersonalGridAdapter<PersonalTkConfigBean> {

    public ActivityAdapter(Activity activity, List<PersonalTkConfigBean> items) {
        super(activity, items);
    }

    public void setActivityItems(List<PersonalTkConfigBean> items) {
        setItems(items);
    }

    public void setOnActivityClickListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    String nameOf(PersonalTkConfigBean item) {
        return item.getName();
    }

    @Override
    String iconOf(PersonalTkConfigBean item) {
        return item.getIcon();
    }
}
