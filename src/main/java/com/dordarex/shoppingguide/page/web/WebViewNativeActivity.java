/*
 * Builds its layout in code, a title line above a WebView that fills the rest, both driven by the
 * extras of the launching intent.
 */
package com.dordarex.shoppingguide.page.web;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the page at the extra "intent_webview_address" under the title "intent_title".
 */
public class WebViewNativeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("intent_title"));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links that are followed loading inside this view instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        page.addView(title);
        // Height 0 with weight 1 lets the web view take all the height the title leaves.
        page.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
        webView.loadUrl(getIntent().getStringExtra("intent_webview_address"));
    }
}
