/*
 * Opened by the personal centre for logged-out taps on the name text or on a TK tool, through
 * newIntent.
 */
package com.dordarex.shoppingguide.page.personal.login;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 登录
 */
public class LoginActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }
}
