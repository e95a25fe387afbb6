/*
 * Feeds a GoodsListLoader with pages of the goods for the tag in the view's intent and keeps the
 * float button in step with scrolling. initList must run before loadData, because it creates the
 * loader that loadData hands the code to. The loader then calls request for each page number and
 * onScrolled as the list moves. The disposables come from the view, so clearing them there stops
 * this list's requests.
 */
package com.dordarex.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.dordarex.shoppingguide.page.index.nine.NineGatherGoodsView;
import com.dordarex.shoppingguide.page.list.base.GoodsListLoader;
import com.dordarex.shoppingguide.util.FloatBtnUtil;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsListResponse;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The goods of the view's 9.9 tag, page by page, with the float button.
 */
public class NineGatherGoodsPresenterImpl implements NineGatherGoodsPresenter, GoodsListLoader.Callback {


    private final NineGatherGoodsView view;
    private GoodsListLoader loader;

    public NineGatherGoodsPresenterImpl(NineGatherGoodsView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        // Sets a single-column vertical layout before the loader takes over the list.
        view.getGoodsListView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        loader = new GoodsListLoader(view.getGoodsListView(), view, view.getSwipeLayout(), view.getDisposables(), this);
    }

    @Override
    public void loadData(int code) {
        loader.loadFirst(code);
    }

    @Override
    public Observable<BaseResult<GoodsListResponse>> request(int pageNo) {
        Map<String, String> params = new HashMap<>();
        // The tag is read again on each request; a missing extra puts null into the params.
        params.put("tag", view.getHostIntent().getStringExtra("intent_tag"));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(GoodsListLoader.PAGE_SIZE));
        return ApiHelper.INSTANCE.api().getNineGoods(ParamsUtil.buildParams(params, view.getHostActivity()));
    }



    @Override
    public void onScrolled(int lastVisible, int total, int scrollState) {
        // Shows the last visible position out of the total reported for this scroll.
        FloatBtnUtil.updateFloatBtn(lastVisible, "0", total, view.getFloatBtnLayout(), view.getFloatBtnNumCurrentText(),
                view.getFloatBtnNumTotalText(), view.getFloatBtnToTopLayout(), view.getGoodsListView());
        FloatBtnUtil.switchFloatBtn(scrollState, view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout());
    }
}
