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

/**
 * A category's goods, page by page, in the order chosen on the order bar.
 */
public class CategoryPagePresenterImpl implements CategoryPagePresenter, GoodsListLoader.Callback {

    public static final int CODE_REFRESH = 70001;

    private final ColumnPageView view;
    private GoodsListLoader loader;
    private int code;

    public CategoryPagePresenterImpl(ColumnPageView view) {
        this.view = view;
    }

    @Override
    public void initAdapter() {
        loader = new GoodsListLoader(view.getRecyclerView(), this);
    }

    @Override
    public void initOrderBy() {
        view.getOrderByView().setOnOrderChangedListener(order -> loadGoods(70002));
    }

    @Override
    public void loadGoods(int code) {
        this.code = code;
        if (code != CODE_REFRESH) {
            view.showLoading("");
        }
        loader.loadFirst();
    }

    @Override
    public Observable<BaseResult<GoodsListResponse>> request(int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", view.getPageId());
        params.put("sort", view.getOrderByView().getOrder());
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(GoodsListLoader.PAGE_SIZE));
        return ApiHelper.INSTANCE.api().getCategoryGoods(ParamsUtil.buildParams(params, view.getHostActivity()));
    }

    @Override
    public void onLoaded(boolean firstPage, boolean empty) {
        view.getSwipeLayout().setRefreshing(false);
        view.hideLoading();
        if (empty) {
            view.showEmpty();
        }
    }

    /** A failed refresh keeps what the grid shows; a failed first load or retry shows the error. */
    @Override
    public void onFailed(boolean firstPage, Throwable error) {
        view.getSwipeLayout().setRefreshing(false);
        if (firstPage && code != CODE_REFRESH) {
            view.showNetworkError(error);
        }
    }

    @Override
    public void onScrolled(int lastVisible, int total, int scrollState) {
        loadPage(lastVisible);
        FloatBtnUtil.switchFloatBtn(scrollState, view.getPickedTabLayout(), view.getBottomTabBar());
    }

    @Override
    public void loadPage(int position) {
        if (loader != null) {
            FloatBtnUtil.updateFloatBtn(position, "0", loader.getTotal(), view.getFindTitleLayout(),
                    view.getFindTitleText(), view.getPickedTitleText(), view.getBottomTabBar(), view.getRecyclerView());
        }
    }

    @Override
    public void reloadData() {
        loadGoods(CODE_REFRESH);
    }
}
