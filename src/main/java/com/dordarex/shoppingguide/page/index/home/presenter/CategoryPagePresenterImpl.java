/*
 * Loads a category's goods through a GoodsListLoader, which calls request for each page number and
 * passes scroll events back. Each request sends the category id, the sort currently chosen on the
 * order bar, the page number and GoodsListLoader.PAGE_SIZE. initAdapter has to run before
 * loadGoods, because it creates the loader; loadPage and reloadData do nothing until then. Scroll
 * events drive the float page counter and the to-top button.
 */
package com.dordarex.shoppingguide.page.index.home.presenter;

import com.dordarex.shoppingguide.page.index.home.ColumnPageView;
import com.dordarex.shoppingguide.page.list.base.GoodsListLoader;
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
 * A category's goods, page by page, in the order chosen on the order bar.
 */
public class CategoryPagePresenterImpl implements CategoryPagePresenter, GoodsListLoader.Callback {


    private final ColumnPageView view;
    private GoodsListLoader loader;

    public CategoryPagePresenterImpl(ColumnPageView view) {
        this.view = view;
    }

    @Override
    public void initAdapter() {
        // The loader gets the list, the refresh layout and a new disposable set, and calls this
        // presenter back as its Callback.
        loader = new GoodsListLoader(view.getRecyclerView(), view, view.getSwipeLayout(), new CompositeDisposable(), this);
    }

    @Override
    public void initOrderBy() {
        // Any change of order reloads from the first page with 70002, the first-load code. request
        // reads the new order when it runs.
        view.getOrderByView().setOnOrderChangedListener(order -> loadGoods(70002));
    }

    @Override
    public void loadGoods(int code) {
        loader.loadFirst(code);
    }

    @Override
    public Observable<BaseResult<GoodsListResponse>> request(int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", view.getPageId());
        // Read when each page is requested, so every page after a change uses the new order.
        params.put("sort", view.getOrderByView().getOrder());
        // Sent as text: page 3 goes out as "3".
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(GoodsListLoader.PAGE_SIZE));
        return ApiHelper.INSTANCE.api().getCategoryGoods(ParamsUtil.buildParams(params, view.getHostActivity()));
    }



    @Override
    public void onScrolled(int lastVisible, int total, int scrollState) {
        // The last visible position feeds the page counter.
        loadPage(lastVisible);
        FloatBtnUtil.switchFloatBtn(scrollState, view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout());
    }

    @Override
    public void loadPage(int position) {
        if (loader != null) {
            // The total comes from the loader, so the counter follows what has loaded so far.
            FloatBtnUtil.updateFloatBtn(position, "0", loader.getTotal(), view.getFloatBtnLayout(),
                    view.getFloatBtnNumCurrentText(), view.getFloatBtnNumTotalText(), view.getFloatBtnToTopLayout(), view.getRecyclerView());
        }
    }

    @Override
    public void reloadData() {
        // a page not shown yet has no list: its first show loads for the new user
        if (loader != null) {
            loadGoods(GoodsListLoader.CODE_REFRESH);
        }
    }
}
