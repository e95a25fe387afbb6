package com.dordarex.shoppingguide.page.point;

import android.support.v7.app.AppCompatActivity;

/**
 * 签到
 */
public class SignInActivity extends AppCompatActivity {
}
