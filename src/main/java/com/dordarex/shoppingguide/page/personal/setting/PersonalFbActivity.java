package com.dordarex.shoppingguide.page.personal.setting;

import android.support.v7.app.AppCompatActivity;

/**
 * 意见反馈
 */
public class PersonalFbActivity extends AppCompatActivity {
}
