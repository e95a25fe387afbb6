package com.dordarex.shoppingguide.page.favorite;

import android.support.v7.app.AppCompatActivity;

/**
 * 收藏
 */
public class CollectGoodsListActivity extends AppCompatActivity {
}
