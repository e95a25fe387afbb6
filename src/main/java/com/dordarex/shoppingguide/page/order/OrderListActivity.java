/*
 * The target of the personal centre's My Order entry; newIntent builds the explicit intent that
 * entry starts.
 */
package com.dordarex.shoppingguide.page.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 我的订单
 */
public class OrderListActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, OrderListActivity.class);
    }
}
