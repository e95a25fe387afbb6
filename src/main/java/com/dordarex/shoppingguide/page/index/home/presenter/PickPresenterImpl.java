package com.dordarex.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.dordarex.shoppingguide.page.index.home.PickPageView;
import com.dordarex.shoppingguide.page.list.base.GoodsListLoader;
import com.dordarex.shoppingguide.page.web.WebViewNativeActivity;
import com.dordarex.shoppingguide.util.FloatBtnUtil;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsListResponse;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The pick feed: the picked goods, page by page, in a two-column staggered list.
 */
public class PickPresenterImpl implements PickPresenter, GoodsListLoader.Callback {


    /** The url of the last push to the feed, cleared by pull-to-refresh. */
    public static String pushUrl = "";

    private final PickPageView view;
    private GoodsListLoader loader;

    public PickPresenterImpl(PickPageView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        loader = new GoodsListLoader(view.getRecyclerView(), view, view.getSwipeLayout(), new CompositeDisposable(), this);
    }

    @Override
    public void loadData(int code) {
        loader.loadFirst(code);
    }

    @Override
    public Observable<BaseResult<GoodsListResponse>> request(int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(GoodsListLoader.PAGE_SIZE));
        return ApiHelper.INSTANCE.api().getPickGoods(ParamsUtil.buildParams(params, view.getHostActivity()));
    }



    @Override
    public void onScrolled(int lastVisible, int total, int scrollState) {
        updatePosition(lastVisible);
        FloatBtnUtil.switchFloatBtn(scrollState, view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout());
    }

    @Override
    public void updatePosition(int position) {
        if (loader != null) {
            FloatBtnUtil.updateFloatBtn(position, "0", loader.getTotal(), view.getFloatBtnLayout(),
                    view.getFloatBtnNumCurrentText(), view.getFloatBtnNumTotalText(), view.getFloatBtnToTopLayout(), view.getRecyclerView());
        }
    }

    @Override
    public void loadPushUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            view.getHostActivity().startActivity(new Intent(view.getHostActivity(), WebViewNativeActivity.class)
                    .putExtra("intent_webview_address", url));
        }
    }

    @Override
    public void onLoginChanged() {
        // a page not shown yet has no list: its first show loads for the new user
        if (loader != null) {
            loadData(GoodsListLoader.CODE_REFRESH);
        }
    }

    @Override
    public void pause() {
        // a first page still on its way is let through: nothing asks for it again on return
        if (loader != null && loader.getTotal() > 0) {
            loader.cancel();
        }
        view.getSwipeLayout().setRefreshing(false);
    }
}
