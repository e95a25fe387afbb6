/*
 * Sets up each screen in onCreate in a fixed order: layout, view binding, presenter, then
 * initData.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity base: inflates the layout, binds the views, takes the presenter and loads the data.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {

    protected MvpPresenter presenter;

    protected abstract MvpPresenter createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife can bind its views. The presenter is created
        // before initData, so initData can use it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the superclass destroys the activity.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
