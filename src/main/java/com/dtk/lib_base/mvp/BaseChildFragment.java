package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A lazily loaded tab page. inflateLayout sets rootView, which is bound; createPresenter runs, then
 * initView once the view exists. The page is visible while its user-visible hint is set and it is
 * not hidden: onVisible and lazyLoad run when it becomes visible with its view created, onInvisible
 * when it stops being visible.
 */
public abstract class BaseChildFragment extends Fragment implements BackKeyHandler {

    protected Activity activity;
    protected View rootView;
    /** Set by the page once initView has prepared its views. */
    protected boolean viewCreated;
    protected boolean userVisible;
    protected boolean isResumed;

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void createPresenter();

    protected abstract void initView();

    protected void lazyLoad() {
    }

    /** Runs after initView, for listeners the page sets itself. */
    public void initListener() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    @Override
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        return false;
    }

    /** A push or other intent handed on by the host activity. */
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        createPresenter();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userVisible = getUserVisibleHint() && !isHidden();
        initView();
        initListener();
        if (userVisible) {
            onVisible();
        }
    }

    private void visibilityChanged(boolean visible) {
        if (visible == userVisible) {
            return;
        }
        userVisible = visible;
        if (getView() == null) {
            return;
        }
        if (visible) {
            onVisible();
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityChanged(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibilityChanged(!hidden && getUserVisibleHint());
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        ButterKnife.unbind(this);
    }
}
