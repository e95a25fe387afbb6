package com.dtk.lib_base.mvp;

/**
 * Base presenter of the MVP screens: holds its view while the view is attached.
 */
public class MvpPresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** The attached view, or null once it is gone. */
    public V getView() {
        return view;
    }
}
