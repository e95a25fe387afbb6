/*
 * Binds each entry of the Mine tab's hot area to item_personal_grid, the same layout and ids the
 * personal grids use, with the entry's text as the label.
 */
package com.dordarex.shoppingguide.page.index.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app423371.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * The Mine tab's hot area: icon and label per entry.
 */
public class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

    public MineProxyGridAdapter(List<PersonalTkConfigBean> data) {
        super(R.layout.item_personal_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
        helper.setText(R.id.tv_personal_grid_name, item.getText());
        // A radius of 0f loads the icon with square corners.
        ImageLoader.getInstance(mContext).loadWithRadius(item.getIcon(), helper.getView(R.id.img_personal_grid_icon), 0f);
    }
}
