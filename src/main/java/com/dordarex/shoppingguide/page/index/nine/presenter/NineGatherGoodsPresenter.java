package com.dordarex.shoppingguide.page.index.nine.presenter;

/**
 * A 9.9 goods list's presenter.
 */
public interface NineGatherGoodsPresenter {
    void initList();

    /** 70001: pull-to-refresh; 70002: first load and retry. */
    void loadData(int code);
}
