package com.dordarex.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

/**
 * 商品详情 - 评论
 */
public interface CommentsContract {

    interface CommentsView {
        void showComments(GoodsDCommentsResponse data);

        /** The request failed: stop the refresh and offer a retry. */
        void showNetworkError(Throwable t);
    }
}
