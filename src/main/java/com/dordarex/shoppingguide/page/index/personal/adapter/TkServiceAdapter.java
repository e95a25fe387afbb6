/*
 * Fills the personal grid with TK service entries, using each entry's name and icon. The public
 * setters let code outside the package replace the entries and the click listener, which the base
 * keeps package-private.
 */
package com.dordarex.shoppingguide.page.index.personal.adapter;

import android.app.Activity;

import com.dtk.lib_base.entity.PersonalTkConfigBean;

import java.util.List;

/**
 * TK 服务
 */
public class TkServiceAdapter extends PersonalGridAdapter<PersonalTkConfigBean> {

    public TkServiceAdapter(Activity activity, List<PersonalTkConfigBean> items) {
        super(activity, items);
    }

    public void setServiceItems(List<PersonalTkConfigBean> items) {
        setItems(items);
    }

    public void setOnServiceClickListener(OnGridItemClickListener listener) {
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
