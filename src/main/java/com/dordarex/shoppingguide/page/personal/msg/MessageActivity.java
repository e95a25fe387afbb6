package com.dordarex.shoppingguide.page.personal.msg;

import android.support.v7.app.AppCompatActivity;

/**
 * 消息
 */
public class MessageActivity extends AppCompatActivity {
}
