package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment base: inflates getLayoutId(), binds the views, attaches the presenter to this fragment
 * and hands the view to initView; onVisible and onInvisible follow its shown state.
 */
public abstract class BaseMvpFragment extends Fragment {

    private MvpPresenter presenter;

    protected abstract MvpPresenter createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    /** The fragment was shown (after being hidden). */
    protected void onVisible() {
    }

    /** The fragment was hidden. */
    protected void onInvisible() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getView() != null) {
            if (hidden) {
                onInvisible();
            } else {
                onVisible();
            }
        }
    }

    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
