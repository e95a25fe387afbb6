package com.dtk.lib_base.mvp;

/**
 * Base presenter of the MVP screens.
 */
public class MvpPresenter<V> {
}
