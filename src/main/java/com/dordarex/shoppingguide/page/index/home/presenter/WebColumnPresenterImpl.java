/*
 * Shows a column's url in the view's web view and keeps the view's load state in step with it.
 * initWebView must run before loadData, because only the client it installs stops the refresh
 * spinner and leaves the loading state when a page finishes or fails. An empty url never reaches
 * the web view and shows the empty state instead.
 */
package com.dordarex.shoppingguide.page.index.home.presenter;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordarex.shoppingguide.page.index.home.WebColumnView;

/**
 * A web column: the column's url in the page's web view.
 */
public class WebColumnPresenterImpl implements WebColumnPresenter {

    private final WebColumnView view;

    public WebColumnPresenterImpl(WebColumnView view) {
        this.view = view;
    }

    @Override
    public void initWebView() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getSwipeLayout().setRefreshing(false);
                view.hideLoading();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                view.getSwipeLayout().setRefreshing(false);
                view.showNetworkError(new Exception(description));
            }
        });
    }

    @Override
    public void loadData() {
        String url = view.getPageParam();
        if (TextUtils.isEmpty(url)) {
            view.getSwipeLayout().setRefreshing(false);
            view.showEmpty();
        } else {
            view.getWebView().loadUrl(url);
        }
    }

    @Override
    public void onShow() {
        // Lets a paused web view run again when the column is shown.
        view.getWebView().onResume();
    }
}
