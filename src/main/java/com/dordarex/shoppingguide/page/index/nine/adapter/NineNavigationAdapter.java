/*
 * Binds each 9.9 navigation entry's title and image to item_nine_navigation, loading the image
 * with a corner radius of 0, so it keeps square corners.
 */
package com.dordarex.shoppingguide.page.index.nine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app423371.R;
import com.dtk.lib_base.entity.NineConfigBean.TagBean;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * The 9.9 tab's navigation entries: icon and title.
 */
public class NineNavigationAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    public NineNavigationAdapter(List<TagBean> data) {
        super(R.layout.item_nine_navigation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        helper.setText(R.id.tv_nine_navigation_title, item.getTitle());
        ImageLoader.getInstance(mContext).loadWithRadius(item.getImg(), helper.getView(R.id.img_nine_navigation_pic), 0f);
    }
}
