package com.dordarex.shoppingguide.page.list.base;

/**
 * The load states a list page shows for its presenter.
 */
public interface BaseListView {

    default void showLoading(String msg) {
    }

    void hideLoading();

    /** The server answered with an error. */
    default void showError(String msg) {
        showNetworkError(new Exception(msg));
    }

    void showNetworkError(Throwable t);

    void showEmpty();

    void initRetryListener();
}
