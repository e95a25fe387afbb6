/*
 * A launch target with a factory only: newIntent builds an explicit intent to this activity from
 * any context.
 */
package com.dordarex.shoppingguide.page.index.shogakuin;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 新手教程
 */
public class NewCourseActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, NewCourseActivity.class);
    }
}
