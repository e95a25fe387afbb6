/*
 * Gives callers an explicit intent for the goods share list screen; the intent carries no extras.
 */
package com.dordarex.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 分享商品
 */
public class GoodsShareListActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, GoodsShareListActivity.class);
    }
}
