/*
 * Has only a launch factory, with newIntent building an explicit intent to this activity from any
 * context.
 */
package com.dordarex.shoppingguide.page.proxy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 收益明细
 */
public class EarningsDetailActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, EarningsDetailActivity.class);
    }
}
