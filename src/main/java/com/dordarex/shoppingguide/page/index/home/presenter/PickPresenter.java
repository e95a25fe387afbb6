package com.dordarex.shoppingguide.page.index.home.presenter;

/**
 * The pick feed's presenter.
 */
public interface PickPresenter {
    void initList();

    /** 70001: pull-to-refresh; 70004: first load and retry. */
    void loadData(int code);

    void loadPushUrl(String url);

    void onLoginChanged();

    void pause();

    void updatePosition(int position);
}
