/*
 * Opened by the personal centre's point withdraw entry through newIntent, which builds an explicit
 * intent to it.
 */
package com.dordarex.shoppingguide.page.proxy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 提现
 */
public class EarningsWithdrawActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, EarningsWithdrawActivity.class);
    }
}
