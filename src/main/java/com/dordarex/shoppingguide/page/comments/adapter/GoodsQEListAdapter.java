/*
 * Binds each question's text and date into an item_goods_question row, and reports taps on the
 * row's layout_question to the host.
 */
package com.dordarex.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app423371.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.CommentBean;

import java.util.List;

/**
 * 商品问答列表
 */
public class GoodsQEListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public GoodsQEListAdapter(List<CommentBean> data) {
        super(R.layout.item_goods_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // The tap is registered as a child-view click, so the host has to listen for item-child
        // clicks, not item clicks.
        helper.setText(R.id.tv_question_content, item.getContent())
                .setText(R.id.tv_question_date, item.getDate())
                .addOnClickListener(R.id.layout_question);
    }
}
