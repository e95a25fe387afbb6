/*
 * Lists a product's questions in a pull-to-refresh RecyclerView inside a
 * GoodsDetailsCommentsActivity, using the same layout as the comments list. newInstance stores the
 * id. initView reads it, shows loading and asks QuestionListPresenter for data. showQuestions and
 * showNetworkError, the QuestionListContract view callbacks, move LoadStatusView to content, empty
 * or error. A click on a child view of a row is passed to the activity through
 * onQuestionItemClicked, without the row's position.
 */
package com.dordarex.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.page.comments.adapter.GoodsQEListAdapter;
import com.dordarex.shoppingguide.page.comments.contract.QuestionListContract;
import com.dordarex.shoppingguide.page.comments.presenter.QuestionListPresenter;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

/**
 * @Desc 商品详情Q&E列表
 */
public class FragmentGoodsQuestionList
        extends BaseMvpFragment
        implements QuestionListContract.QuestionListView {

    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Key written by newInstance and read by readArguments; both must use it for tbId to reach
     * loadQuestions.
     */
    public static String tbIdKey = "tbID";
    private String tbId;
    private GoodsQEListAdapter adapter;
    /**
     * Set in onAttach and cleared in onDetach. It is used as the Context, passed to the presenter,
     * and told about item clicks.
     */
    private GoodsDetailsCommentsActivity activity;

    public static FragmentGoodsQuestionList newInstance(String tbId) {
        FragmentGoodsQuestionList fragment = new FragmentGoodsQuestionList();
        Bundle args = new Bundle();
        args.putString(tbIdKey, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments tbId stays null, and the request then goes out with a null id.
     */
    private void readArguments(Bundle args) {
        if (args != null) {
            tbId = args.getString(tbIdKey);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected QuestionListPresenter createPresenter() {
        return new QuestionListPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    /**
     * Opening the page, refresh and retry all run loadQuestions. Load-more on the swipe layout is
     * disabled.
     */
    @Override
    protected void initView(View view) {
        readArguments(getArguments());
        load_status_view.showLoading();
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> loadQuestions());
        load_status_view.setRetryClickListener(v -> loadQuestions());
        // Starts with no data; rows arrive only through setNewData in showQuestions.
        adapter = new GoodsQEListAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        swipeTarget.setAdapter(adapter);
        // Only clicks on child views the adapter marks as clickable arrive here. The lambda's
        // adapter parameter hides the field, and position is ignored.
        adapter.setOnItemChildClickListener((adapter, itemView, position) -> {
            activity.onQuestionItemClicked();
        });
        loadQuestions();
    }

    /**
     * Passes the attached activity, where FragmentComments passes getActivity().
     */
    private void loadQuestions() {
        ((QuestionListPresenter) getPresenter()).requestQuestions(activity, tbId);
    }

    @Override
    public void showQuestions(GoodsDCommentsResponse data) {
        load_status_view.showContent();
        // Only a pull-to-refresh leaves the layout refreshing, so the spinner is stopped only in
        // that case.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // An empty result shows the empty state over showContent and leaves the adapter's earlier
        // rows in place. Unlike the comments list, load-more is never marked finished.
        if (data.getComments() == null || data.getComments().isEmpty()) {
            load_status_view.showEmpty();
        } else {
            adapter.setNewData(data.getComments());
        }
    }

    @Override
    public void showNetworkError(Throwable t) {
        // Refreshing is turned off without checking, since the error may end either a refresh or
        // the first load.
        swipeToLoadLayout.setRefreshing(false);
        load_status_view.showError();
    }
}
