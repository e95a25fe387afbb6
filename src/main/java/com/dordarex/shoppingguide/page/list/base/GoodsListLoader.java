package com.dordarex.shoppingguide.page.list.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dordarex.shoppingguide.page.list.adapter.GoodsListAdapter;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsListResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a goods list page by page into its RecyclerView: the first page replaces the list, the
 * next one is asked for when the list is scrolled near its end, and every scroll reports the last
 * visible position. The view shows loading (not on pull-to-refresh), the empty list and the
 * failure of a first load (a failed refresh keeps what the list shows).
 */
public class GoodsListLoader extends RecyclerView.OnScrollListener {

    public static final int PAGE_SIZE = 10;
    public static final int CODE_REFRESH = 70001;

    public interface Callback {
        Observable<BaseResult<GoodsListResponse>> request(int pageNo);

        void onScrolled(int lastVisible, int total, int scrollState);
    }

    private final GoodsListAdapter adapter = new GoodsListAdapter(null);
    private final CompositeDisposable disposables;
    private final Callback callback;
    private final BaseListView view;
    private final SwipeToLoadLayout swipeLayout;
    private int code;
    private int pageNo;
    private int total;
    private boolean loading;

    /** The requests go into disposables, so whoever owns them can end them. */
    public GoodsListLoader(RecyclerView list, BaseListView view, SwipeToLoadLayout swipeLayout,
                           CompositeDisposable disposables, Callback callback) {
        this.view = view;
        this.swipeLayout = swipeLayout;
        this.callback = callback;
        this.disposables = disposables;
        list.setAdapter(adapter);
        list.addOnScrollListener(this);
    }

    public int getTotal() {
        return total;
    }

    /** The first page; code 70001 is a pull-to-refresh, any other a first load or retry. */
    public void loadFirst(int code) {
        this.code = code;
        cancel();
        if (code != CODE_REFRESH) {
            view.showLoading("");
        }
        load(1);
    }

    public void cancel() {
        disposables.clear();
        loading = false;
    }

    private void load(int page) {
        loading = true;
        disposables.add(callback.request(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    if (result.getCode() != 0) {
                        failed(page, new Exception(result.getMsg()));
                        return;
                    }
                    pageNo = page;
                    total = result.getData().getTotal();
                    if (page == 1) {
                        adapter.setNewData(result.getData().getList());
                    } else {
                        adapter.addData(result.getData().getList());
                    }
                    stopRefreshing();
                    view.hideLoading();
                    if (adapter.getData().isEmpty()) {
                        view.showEmpty();
                    }
                }, error -> {
                    loading = false;
                    failed(page, error);
                }));
    }

    /** A list without pull-to-refresh has no swipe layout. */
    private void stopRefreshing() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    private void failed(int page, Throwable error) {
        stopRefreshing();
        if (page == 1 && code != CODE_REFRESH) {
            view.showNetworkError(error);
        }
    }

    public static int lastVisible(RecyclerView list) {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
    }

    @Override
    public void onScrollStateChanged(RecyclerView list, int newState) {
        callback.onScrolled(lastVisible(list), total, newState);
    }

    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        int last = lastVisible(list);
        callback.onScrolled(last, total, list.getScrollState());
        if (!loading && pageNo > 0 && adapter.getData().size() < total && last >= adapter.getItemCount() - 3) {
            load(pageNo + 1);
        }
    }
}
