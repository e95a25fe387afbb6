/*
 * Shows one child category's goods as a paged list inside ThingPickFragment. initView gives a
 * GoodsListLoader the list, this fragment as both load view and callback, and the disposable. The
 * loader asks request for each page and reports scrolls back through onScrolled, which passes them
 * to the parent while this page is visible. The load-state callbacks map onto the LoadStatusView,
 * whose retry reloads the first page.
 */
package com.dordarex.shoppingguide.page.index.things;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.page.list.base.BaseListView;
import com.dordarex.shoppingguide.page.list.base.GoodsListLoader;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsListResponse;
import com.dtk.lib_base.entity.ThingsCategoryBean.CategoriesBean.ChildBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A page of ThingPickFragment: the goods of one child category, page by page; as the list scrolls
 * it drives the parent's float buttons.
 */
public class ThingPickSubFragment extends BaseMvpFragment implements BaseListView, GoodsListLoader.Callback {

    /**
     * Shared with the loader, which adds each page request here; it is cleared in onDestroyView so
     * no answer reaches a destroyed view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView list;
    private LoadStatusView loadStatusView;
    private GoodsListLoader loader;

    /**
     * The child category goes in as a Parcelable, and request reads its id for every page.
     */
    public static ThingPickSubFragment newInstance(String parentId, ChildBean child) {
        Bundle args = new Bundle();
        args.putString("parentId", parentId);
        args.putParcelable("child", child);
        ThingPickSubFragment fragment = new ThingPickSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_things_sub_page;
    }

    @Override
    protected void initView(View view) {
        list = view.findViewById(R.id.swipe_target);
        loadStatusView = view.findViewById(R.id.load_status_view);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // No swipe layout is passed, so this list has no pull-to-refresh.
        loader = new GoodsListLoader(list, this, null, disposables, this);
        initRetryListener();
        // 70002 is not the refresh code 70001, so the loader shows loading and reports a failed
        // first page as an error.
        loader.loadFirst(70002);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public Observable<BaseResult<GoodsListResponse>> request(int pageNo) {
        Map<String, String> params = new HashMap<>();
        // For example, page 2 asks for the child's cid with pageNo 2 and pageSize 10, plus the
        // common parameters that buildParams adds.
        params.put("cid", ((ChildBean) getArguments().getParcelable("child")).getId());
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(GoodsListLoader.PAGE_SIZE));
        return ApiHelper.INSTANCE.api().getThingsGoods(ParamsUtil.buildParams(params, getActivity()));
    }

    @Override
    public void onScrolled(int lastVisible, int total, int scrollState) {
        // every page is kept alive, but only the shown one drives the parent's buttons
        if (getUserVisibleHint()) {
            // The cast assumes this page is always hosted in a ThingPickFragment.
            ThingPickFragment parent = (ThingPickFragment) getParentFragment();
            parent.updateFloatBtns(lastVisible, total, list);
            parent.setFloatBtnVisible(scrollState);
        }
    }

    @Override
    public void showLoading(String msg) {
        loadStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        loadStatusView.hide();
    }

    /**
     * Server errors also arrive here, through BaseListView's default showError.
     */
    @Override
    public void showNetworkError(Throwable t) {
        loadStatusView.showError();
    }

    @Override
    public void showEmpty() {
        loadStatusView.showEmpty();
    }

    @Override
    public void initRetryListener() {
        loadStatusView.setRetryClickListener(v -> loader.loadFirst(70002));
    }
}
