/*
 * Binds each GoodsBean into the item_goods_card layout for the goods lists.
 */
package com.dordarex.shoppingguide.page.list.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app423371.R;
import com.dtk.lib_base.entity.GoodsBean;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * Goods cards: picture, title, price and sales.
 */
public class GoodsListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsListAdapter(List<GoodsBean> data) {
        super(R.layout.item_goods_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // Price and sales get fixed prefixes; for example, a price of 9.9 reads ¥9.9.
        helper.setText(R.id.tv_goods_title, item.getTitle())
                .setText(R.id.tv_goods_price, "¥" + item.getPrice())
                .setText(R.id.tv_goods_sales, "已售" + item.getSales());
        // The picture is loaded through ImageLoader with a corner radius of 5f, using the
        // adapter's context.
        ImageLoader.getInstance(mContext).loadWithRadius(item.getPic(), helper.getView(R.id.img_goods_pic), 5f);
    }
}
