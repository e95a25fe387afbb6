/*
 * Shows each comment keyword as a tag made of its word and count: the word "good" with count 12
 * reads "good(12)".
 */
package com.dordarex.shoppingguide.page.detail.adapter.vh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app423371.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.KeywordBean;

import java.util.List;

/**
 * 评论关键词标签: "word(count)"
 */
public class CommentsTagFlexBoxAdapter extends BaseQuickAdapter<KeywordBean, BaseViewHolder> {

    public CommentsTagFlexBoxAdapter(List<KeywordBean> data) {
        super(R.layout.item_comments_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeywordBean item) {
        // Built by string concatenation, so a null word shows as "null(12)".
        helper.setText(R.id.tv_comments_tag, item.getWord() + "(" + item.getCount() + ")");
    }
}
