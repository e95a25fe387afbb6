/*
 * Only a launch factory so far: newIntent returns an explicit intent to this activity for any
 * context.
 */
package com.dordarex.shoppingguide.page.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 订单查询
 */
public class OrderSearchActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, OrderSearchActivity.class);
    }
}
