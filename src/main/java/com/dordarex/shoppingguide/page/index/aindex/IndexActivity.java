/*
 * Hosts four tab fragments in one container. All are added hidden at creation, and selectTab hides
 * the shown tab and shows the chosen one, so each tab keeps its state across switches. current is
 * the shown index and is -1 only until the first selectTab. The back key goes first to a tab that
 * is a BackKeyHandler, and new intents go to a BaseChildFragment tab.
 */
package com.dordarex.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.dordarex.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dordarex.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.dordarex.shoppingguide.page.index.personal.MineFragment;
import com.dtk.lib_base.log.Logger;
import com.dtk.lib_base.mvp.BackKeyHandler;
import com.dtk.lib_base.mvp.BaseChildFragment;

/**
 * The app's main screen: a tab per bottom-bar entry; the chosen tab is shown and the others
 * hidden. The back key and pushed intents go to the shown tab first.
 */
public class IndexActivity extends FragmentActivity {

    private Fragment[] tabs;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are made anew below, so the saved ones are not restored beside them.
        super.onCreate(null);
        setContentView(R.layout.activity_index);
        // The array order matches the bar: bar child i selects tabs[i]. The bar must therefore
        // have no more children than there are tabs.
        tabs = new Fragment[]{IndexHomeNewFragment.newInstance("home"), IndexNineNewFragment.newInstance("nine"),
                IndexPersonalCenterFragment.newInstance("personal"), MineFragment.newInstance()};
        FragmentTransaction adding = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            // Each tab is added and hidden in the same transaction, so none is shown before the
            // first selectTab.
            adding.add(R.id.index_container, tab).hide(tab);
        }
        // Runs synchronously, so the tabs are attached before selectTab(0) shows one.
        adding.commitNow();
        ViewGroup bar = findViewById(R.id.index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // A final copy of i, so each listener keeps its own index.
            final int position = i;
            bar.getChildAt(i).setOnClickListener(v -> selectTab(position));
        }
        selectTab(0);
    }

    public void selectTab(int position) {
        // Tapping the tab that is already shown does nothing.
        if (position == current) {
            return;
        }
        FragmentTransaction switching = getSupportFragmentManager().beginTransaction();
        // On the first call current is -1 and there is nothing to hide.
        if (current >= 0) {
            switching.hide(tabs[current]);
        }
        switching.show(tabs[position]).commitNow();
        current = position;
        ViewGroup bar = findViewById(R.id.index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            ((TextView) bar.getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.color_tab_selected : R.color.color_tab_normal));
        }
    }

    private Fragment getCurrentTab() {
        // Valid only after onCreate's selectTab(0) has set current.
        return tabs[current];
    }

    /** The pick feed was pulled to refresh. */
    public void onHomeRefresh() {
        Logger.debug("IndexActivity---onHomeRefresh");
    }

    @Override
    public void onBackPressed() {
        // The tab gets a made-up ACTION_UP back event. If it returns true the press is used up;
        // otherwise the default back handling runs.
        if (getCurrentTab() instanceof BackKeyHandler && ((BackKeyHandler) getCurrentTab())
                .handleBackKey(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return the new intent, not the one that first
        // started the activity.
        setIntent(intent);
        if (getCurrentTab() instanceof BaseChildFragment) {
            ((BaseChildFragment) getCurrentTab()).onNewIntent(intent);
        }
    }
}
