/*
 * A screen reached through newIntent, which wraps the given context in an explicit intent to this
 * activity.
 */
package com.dordarex.shoppingguide.page.personal.intro;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 新手指引
 */
public class NewUserIntroActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, NewUserIntroActivity.class);
    }
}
