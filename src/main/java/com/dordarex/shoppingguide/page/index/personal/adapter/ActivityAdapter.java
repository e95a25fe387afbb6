package com.dordarex.shoppingguide.page.index.personal.adapter;

import android.app.Activity;

import com.dtk.lib_base.entity.PersonalTkConfigBean;

import java.util.List;

/**
 * 活动: the same entries as the TK services, in their own grid.
 */
public class ActivityAdapter extends TkServiceAdapter {

    public ActivityAdapter(Activity activity, List<PersonalTkConfigBean> items) {
        super(activity, items);
    }

    public void setActivityItems(List<PersonalTkConfigBean> items) {
        setItems(items);
    }

    public void setOnActivityClickListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }
}
