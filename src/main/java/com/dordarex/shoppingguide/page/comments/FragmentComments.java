/*
 * Shows a product's comments in a pull-to-refresh list inside a GoodsDetailsCommentsActivity, with
 * a header of keyword tags above them. newInstance stores the id in the arguments. initView reads
 * the id back, shows the loading state, builds the adapter and header, and asks CommentsPresenter
 * for data. Results come back through showComments and showNetworkError, the CommentsContract view
 * callbacks, which switch LoadStatusView between content, empty and error. The header's arrow
 * flips expanded, and updateArrowState turns that into showing one of two tag lists, both fed by
 * the same tag adapter.
 */
package com.dordarex.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.dordarex.shoppingguide.page.comments.contract.CommentsContract;
import com.dordarex.shoppingguide.page.comments.presenter.CommentsPresenter;
import com.dordarex.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.dordarex.shoppingguide.util.MyFlexboxLayoutManager;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

/**
 * @Desc 商品详情 - 评论fragment
 */
public class FragmentComments
        extends BaseMvpFragment
        implements CommentsContract.CommentsView {

    /**
     * Filled by the ViewBinder's bind from the inflated layout and set back to null by its unbind.
     */
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Bundle key shared by newInstance and readArguments; the id reaches loadComments only if both
     * use the same key.
     */
    public static String tbIdKey = "tbID";
    private String tbId;
    private GoodsCommentsAdapter adapter;
    private RecyclerView singleLineList;
    private RecyclerView commentsList;
    private AppCompatImageButton arrowButton;
    private CommentsTagFlexBoxAdapter tagAdapter;
    /**
     * Set in onAttach and cleared in onDetach. It is the Context for the header inflater and both
     * flexbox layout managers, so setupHeader depends on the fragment being attached.
     */
    private GoodsDetailsCommentsActivity activity;

    /**
     * false shows singleLineList and hides commentsList; true does the opposite.
     */
    private boolean expanded = false;

    @Override
    protected CommentsPresenter createPresenter() {
        return new CommentsPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    public static FragmentComments newInstance(String tbID) {
        FragmentComments fragment = new FragmentComments();
        Bundle args = new Bundle();
        args.putString(tbIdKey, tbID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a GoodsDetailsCommentsActivity; any other host makes it
        // throw ClassCastException.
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

    /**
     * With no arguments tbId stays null, and loadComments then sends a null id.
     */
    private void readArguments(Bundle args) {
        if (args != null) {
            tbId = args.getString(tbIdKey);
        }
    }

    @Override
    protected void initView(View view) {
        readArguments(getArguments());
        // Stays in the loading state until showComments or showNetworkError replaces it.
        load_status_view.showLoading();
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> loadComments());
        load_status_view.setRetryClickListener(v -> loadComments());
        // The adapter must exist before setupHeader, because the header is added to it there.
        adapter = new GoodsCommentsAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        // Runs after swipeTarget has its layout manager, because setOnLoadMoreListener is given
        // swipeTarget.
        setupHeader();
        swipeTarget.setAdapter(adapter);
        loadComments();
    }

    private void setupHeader() {
        View header = LayoutInflater.from(activity)
                .inflate(R.layout.header_goods_coments, null);
        adapter.addHeaderView(header);
        // The listener does nothing, since every comment arrives in one response and showComments
        // ends load-more straight away.
        adapter.setOnLoadMoreListener(() -> {
        }, swipeTarget);
        singleLineList = header.findViewById(R.id.rv_single_line_comments);
        commentsList = header.findViewById(R.id.rv_comments);
        arrowButton = header.findViewById(R.id.btn_arrow);
        arrowButton.setOnClickListener
                (v -> {
                    expanded = !expanded;
                    updateArrowState();
                });
        // Applies the current value of expanded, false on first build, before any click happens.
        updateArrowState();
        MyFlexboxLayoutManager singleLineLayoutManager = new MyFlexboxLayoutManager(activity);
        singleLineLayoutManager.setFlexDirection(FlexDirection.ROW);
        singleLineLayoutManager.setFlexWrap(FlexWrap.WRAP);
        singleLineLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        MyFlexboxLayoutManager commentsLayoutManager = new MyFlexboxLayoutManager(activity);
        commentsLayoutManager.setFlexDirection(FlexDirection.ROW);
        commentsLayoutManager.setFlexWrap(FlexWrap.WRAP);
        commentsLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        commentsList.setLayoutManager(commentsLayoutManager);
        singleLineList.setLayoutManager(singleLineLayoutManager);
        // One adapter backs both lists, so a single setNewData in showComments fills whichever
        // list is visible.
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        commentsList.setAdapter(tagAdapter);
        singleLineList.setAdapter(tagAdapter);
    }

    private void loadComments() {
        ((CommentsPresenter) getPresenter()).requestComments(getActivity(), tbId);
    }

    @Override
    public void showComments(GoodsDCommentsResponse data) {
        load_status_view.showContent();
        // Only a pull-to-refresh leaves the layout refreshing; the first load and a retry do not,
        // so the spinner is turned off only when it is running.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // Without keywords the header is removed. If keywords come back later, the header count is
        // 0, so setupHeader builds a fresh header and a new tagAdapter before the data is set.
        // expanded keeps its value across the rebuild.
        if (data.getKeywords() == null || data.getKeywords().isEmpty()) {
            adapter.removeAllHeaderView();
        } else {
            if (adapter.getHeaderLayoutCount() == 0) {
                setupHeader();
            }
            tagAdapter.setNewData(data.getKeywords());
        }
        // Empty comments switch to the empty state, overriding showContent above, and the adapter
        // is not given new rows.
        if (data.getComments() == null || data.getComments().isEmpty()) {
            load_status_view.showEmpty();
        } else {
            adapter.setNewData(data.getComments());
            // The whole list is in this one response, so load-more is marked finished at once with
            // the end text.
            adapter.loadMoreEnd("没有更多评论了");
        }
    }


    private void updateArrowState() {
        if (!expanded) {
            singleLineList.setVisibility(View.VISIBLE);
            commentsList.setVisibility(View.GONE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_down);
        } else {
            singleLineList.setVisibility(View.GONE);
            commentsList.setVisibility(View.VISIBLE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_up);
        }
    }

    @Override
    public void showNetworkError(Throwable t) {
        // Unlike showComments, this turns refreshing off without checking, because an error can
        // end either a refresh or the first load.
        swipeToLoadLayout.setRefreshing(false);
        load_status_view.showError();
    }
}
