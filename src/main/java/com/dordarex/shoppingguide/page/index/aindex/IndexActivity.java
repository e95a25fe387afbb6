package com.dordarex.shoppingguide.page.index.aindex;

import android.support.v4.app.FragmentActivity;

/**
 * The app's main screen.
 */
public class IndexActivity extends FragmentActivity {

    public void onHomeRefresh() {
    }
}
