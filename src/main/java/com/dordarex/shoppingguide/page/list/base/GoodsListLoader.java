package com.dordarex.shoppingguide.page.list.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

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
 * visible position.
 */
public class GoodsListLoader extends RecyclerView.OnScrollListener {

    public static final int PAGE_SIZE = 10;

    public interface Callback {
        Observable<BaseResult<GoodsListResponse>> request(int pageNo);

        void onLoaded(boolean firstPage, boolean empty);

        /** A failed request, or the server's error message as an Exception. */
        void onFailed(boolean firstPage, Throwable error);

        void onScrolled(int lastVisible, int total, int scrollState);
    }

    private final GoodsListAdapter adapter = new GoodsListAdapter(null);
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Callback callback;
    private int pageNo;
    private int total;
    private boolean loading;

    public GoodsListLoader(RecyclerView list, Callback callback) {
        this.callback = callback;
        list.setAdapter(adapter);
        list.addOnScrollListener(this);
    }

    public int getTotal() {
        return total;
    }

    public void loadFirst() {
        cancel();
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
                        callback.onFailed(page == 1, new Exception(result.getMsg()));
                        return;
                    }
                    pageNo = page;
                    total = result.getData().getTotal();
                    if (page == 1) {
                        adapter.setNewData(result.getData().getList());
                    } else {
                        adapter.addData(result.getData().getList());
                    }
                    callback.onLoaded(page == 1, adapter.getData().isEmpty());
                }, error -> {
                    loading = false;
                    callback.onFailed(page == 1, error);
                }));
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
