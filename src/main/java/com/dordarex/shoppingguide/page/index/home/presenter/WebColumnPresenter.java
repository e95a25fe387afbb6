package com.dordarex.shoppingguide.page.index.home.presenter;

/**
 * A web column's presenter.
 */
public interface WebColumnPresenter {
    void initWebView();

    void loadData();

    void onShow();
}
