package com.dordarex.shoppingguide.page.index.home.presenter;

/**
 * A category goods grid's presenter.
 */
public interface CategoryPagePresenter {
    void initAdapter();

    void initOrderBy();

    /** 70001: pull-to-refresh; 70002: first load and retry. */
    void loadGoods(int code);

    /** The float counter at this list position. */
    void loadPage(int position);

    void reloadData();
}
