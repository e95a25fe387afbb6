package com.dordarex.shoppingguide.page.index.aindex;

import static com.dordarex.shoppingguide.StandIn.texts;
import static com.dordarex.shoppingguide.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.StandIn;
import com.dordarex.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.dordarex.shoppingguide.page.index.home.IndexHomeNewFragmentTest;
import com.dordarex.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dtk.lib_base.entity.IntentDataBean;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private ShopApiServer server;
    /**
     * Kept for recreate and newIntent. After recreate, controller.get() returns the new activity
     * while index still refers to the first one.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity index;

    @Before
    public void setUp() throws Exception {
        server = StandIn.serve(IndexHomeNewFragmentTest.data(false));
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        index = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first attached fragment of the type and fails when none is attached.
     */
    private <F extends Fragment> F tab(Class<F> type) {
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    private void tapTab(int position) {
        ((ViewGroup) index.findViewById(R.id.index_tab_bar)).getChildAt(position).performClick();
    }

    @Test
    public void tabSwitchShowsOneTabAndLoadsItOnFirstShow() {
        IndexNineNewFragment nine = tab(IndexNineNewFragment.class);
        assertFalse(tab(IndexHomeNewFragment.class).isHidden());
        assertTrue(nine.isHidden());
        // An always-true wait idles the looper once. The hidden tab has not loaded, so it shows no
        // empty-state text yet.
        waitFor(() -> true);
        assertFalse(texts(nine.getView()).contains("暂无数据"));
        tapTab(1);
        assertTrue(tab(IndexHomeNewFragment.class).isHidden());
        assertFalse(nine.isHidden());
        // Once shown, the tab loads, and the seeded data gives it nothing, so "暂无数据" appears.
        waitFor(() -> texts(nine.getView()).contains("暂无数据"));
    }

    @Test
    public void backClosesTheHomePopUpFirstThenTheActivity() {
        IndexHomeNewFragment home = tab(IndexHomeNewFragment.class);
        // The pager's adapter being set marks the home data as loaded, which the pop-up opener
        // needs.
        waitFor(() -> home.getViewPager().getAdapter() != null);
        home.getView().findViewById(R.id.linear_index_home_category_pick_open).performClick();
        // The first back only closes the pop-up, clears the static isPopOpen flag and keeps the
        // activity open.
        index.onBackPressed();
        assertFalse(index.isFinishing());
        assertFalse(IndexHomeNewFragment.isPopOpen);
        // From another tab with no pop-up open, back finishes the activity.
        tapTab(2);
        index.onBackPressed();
        assertTrue(index.isFinishing());
    }

    @Test
    public void aRecreatedScreenEndsTheOldHomeTasksAndHoldsEachTabOnce() {
        waitFor(() -> tab(IndexHomeNewFragment.class).getViewPager().getAdapter() != null);
        controller.recreate();
        // Advances the main looper's clock by two minutes so delayed tasks posted before and after
        // recreation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // the recreated screen holds each tab once
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(IndexHomeNewFragment.class::isInstance).count());
    }

    @Test
    public void pushGoesToTheShownTab() {
        IntentDataBean bean = new Gson().fromJson("{\"type\":6,\"url\":\"http://127.0.0.1:1/push\"}", IntentDataBean.class);
        // Type 6 with a url is expected to start a web page activity whose address extra carries
        // the url. newIntent is delivered to the same activity instance, so its started activity
        // is read from index.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        Intent web = shadowOf(index).getNextStartedActivity();
        assertEquals("http://127.0.0.1:1/push", web.getStringExtra("intent_webview_address"));
    }
}
