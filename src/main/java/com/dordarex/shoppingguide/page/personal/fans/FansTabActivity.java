/*
 * Carries just a launch factory, and newIntent builds an explicit intent to this screen from any
 * context.
 */
package com.dordarex.shoppingguide.page.personal.fans;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 我的粉丝
 */
public class FansTabActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, FansTabActivity.class);
    }
}
