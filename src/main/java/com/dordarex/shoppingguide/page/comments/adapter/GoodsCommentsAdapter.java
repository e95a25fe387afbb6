/*
 * Binds each comment's nickname, date and text into an item_goods_comment row, and can close the
 * list with a footer that shows a given text.
 */
package com.dordarex.shoppingguide.page.comments.adapter;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app423371.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.CommentBean;

import java.util.List;

/**
 * 商品评论列表
 */
public class GoodsCommentsAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public GoodsCommentsAdapter(List<CommentBean> data) {
        super(R.layout.item_goods_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.tv_comment_nick, item.getNick())
                .setText(R.id.tv_comment_date, item.getDate())
                .setText(R.id.tv_comment_content, item.getContent());
    }

    /**
     * Ends the list with a footer that reads the given text.
     */
    public void loadMoreEnd(String text) {
        // Removing the old footers first means repeated calls still leave one footer.
        removeAllFooterView();
        // Needs the adapter to be bound to its RecyclerView. The layout's root must be a TextView
        // for the cast to work, and attachToRoot false leaves the attaching to addFooterView.
        TextView end = (TextView) LayoutInflater.from(getRecyclerView().getContext())
                .inflate(R.layout.item_load_more_end, getRecyclerView(), false);
        end.setText(text);
        addFooterView(end);
    }
}
