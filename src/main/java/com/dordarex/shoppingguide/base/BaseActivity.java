package com.dordarex.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Activity base: keeps the start intent and the page name, inflates getLayoutId(), binds the
 * views, then runs createPresenter, initView, initListener and initData. The requests in
 * disposables end with the activity.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;
    protected String pageName;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public abstract int getLayoutId();

    public abstract void createPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    public void initListener() {
    }

    protected void initPageName() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        initPageName();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        createPresenter();
        initView(savedInstanceState);
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
