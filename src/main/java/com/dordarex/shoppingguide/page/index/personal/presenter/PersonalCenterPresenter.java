package com.dordarex.shoppingguide.page.index.personal.presenter;

/**
 * The personal centre's presenter.
 */
public interface PersonalCenterPresenter {
    void init();

    void refresh();
}
