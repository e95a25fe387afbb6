/*
 * Holds a single launch factory: newIntent builds an explicit intent to this activity from the
 * caller's context.
 */
package com.dordarex.shoppingguide.page.personal.invite;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 邀请好友
 */
public class InviteActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, InviteActivity.class);
    }
}
