package com.dordarex.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

/**
 * 商品详情 - 问答列表
 */
public interface QuestionListContract {

    interface QuestionListView {
        void showQuestions(GoodsDCommentsResponse data);

        /** The request failed: stop the refresh and offer a retry. */
        void showNetworkError(Throwable t);
    }
}
