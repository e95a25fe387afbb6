/*
 * Runs the home tab's pages inside a live IndexHomeNewFragment under Robolectric, against a
 * ShopApiServer filled from IndexHomeNewFragmentTest.data(false). The pages covered are the pick
 * feed, the Coats and Empty category pages, and the web column. setUp hosts the fragment in a bare
 * FragmentActivity and waits for its pager adapter. Each test then finds a page fragment and polls
 * with waitFor, since loads finish asynchronously. Error cases point
 * ShopApiFactory.API_URL_PROPERTY at port 1 on the loopback address so requests fail, then back at
 * server.port() to recover; tearDown stops the server after every test.
 */
package com.dordarex.shoppingguide.page.index.home;

import static com.dordarex.shoppingguide.StandIn.texts;
import static com.dordarex.shoppingguide.StandIn.waitFor;
import static com.dordarex.shoppingguide.page.index.home.IndexHomeNewFragmentTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dordarex.shoppingguide.StandIn;
import com.dordarex.shoppingguide.network.ShopApiFactory;
import com.dordarex.shoppingguide.page.list.adapter.GoodsListAdapter;
import com.dtk.lib_base.entity.GoodsBean;
import com.dtk.lib_base.entity.LoginPoster;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    private ShopApiServer server;
    private IndexHomeNewFragment home;

    @Before
    public void setUp() throws Exception {
        // data(false) leaves out the float ad; the 13 picked goods and the three Coats goods are
        // what the counts below rely on.
        server = StandIn.serve(IndexHomeNewFragmentTest.data(false));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home = IndexHomeNewFragment.newInstance("home");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Tests start only once the pager has its adapter, so page lookups and setCurrentItem
        // calls act on built pages.
        waitFor(() -> home.getViewPager().getAdapter() != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads titles straight from the GoodsListAdapter's data, so it counts loaded items whether or
     * not their rows are laid out. A null adapter makes getData throw a NullPointerException, so
     * it suits lists whose adapter is already set.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (GoodsBean goods : ((GoodsListAdapter) list.getAdapter()).getData()) {
            titles.add(goods.getTitle());
        }
        return titles;
    }

    /**
     * Walks the view tree depth first and clicks every Button it meets, the view itself included,
     * so a retry control is hit without knowing its id; other leaf views are skipped. A status
     * view holding one Button inside a LinearLayout gets one click.
     */
    private static void retry(View view) {
        if (view instanceof Button) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                retry(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The data holds 13 picks and the first page brings 10, so scrolling to position 9, the last
     * loaded row, pulls the remaining 3, and the float button total then reads 13.
     */
    @Test
    public void pickFeedPagesAsItScrollsAndCountsOnTheFloatButton() {
        HomePickNewFragment pick = page(home, HomePickNewFragment.class);
        RecyclerView list = pick.getRecyclerView();
        waitFor(() -> titles(list).size() == 10);
        assertEquals(View.GONE, pick.loadStatusView.getVisibility());
        list.scrollToPosition(9);
        waitFor(() -> titles(list).size() == 13);
        assertEquals("pick 13", titles(list).get(12));
        assertEquals("13", pick.getFloatBtnNumTotalText().getText().toString());
        assertEquals(View.VISIBLE, pick.getFloatBtnLayout().getVisibility());
        pick.getFloatBtnToTopLayout().performClick();
        waitFor(() -> !list.canScrollVertically(-1));

        // A pull replaces the 13 rows with a fresh first page of 10 rather than adding to them.
        pick.getSwipeLayout().setRefreshing(true);
        waitFor(() -> !pick.getSwipeLayout().isRefreshing());
        assertEquals(10, titles(list).size());
        // A LoginPoster on the default EventBus reloads the feed, which again settles at 10.
        EventBus.getDefault().post(new LoginPoster());
        waitFor(() -> titles(list).size() == 10);
    }

    /** A pick page in its own activity, shown or not yet shown. */
    private static HomePickNewFragment pickPage(ActivityController<FragmentActivity> host, boolean shown) {
        HomePickNewFragment pick = HomePickNewFragment.newInstance("Picks", "0", 0, "首页");
        // The hint is set before the add, so the fragment starts either shown or waiting to be
        // shown.
        pick.setUserVisibleHint(shown);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, pick).commitNow();
        return pick;
    }

    /**
     * Pausing and resuming right after the add must not lose the first page: the feed still fills
     * to 10 and the status view hides.
     */
    @Test
    public void aPauseDuringTheFirstLoadStillFillsThePickFeed() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomePickNewFragment pick = pickPage(host, true);
        // paused before the main looper hands on the first page
        host.pause().resume();
        waitFor(() -> titles(pick.getRecyclerView()).size() == 10);
        assertEquals(View.GONE, pick.loadStatusView.getVisibility());
    }

    @Test
    public void aLoginBeforeAPageIsFirstShownLoadsItWhenShown() {
        ShadowLog.clear();
        HomeCategoryNewFragment coats = page(home, HomeCategoryNewFragment.class);
        HomePickNewFragment pick = pickPage(Robolectric.buildActivity(FragmentActivity.class).setup(), false);
        EventBus.getDefault().post(new LoginPoster());
        // EventBus logs a message with this phrase when a subscriber throws while handling an
        // event, so none may appear after the login.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("Could not dispatch"));
        }
        home.getViewPager().setCurrentItem(1);
        waitFor(() -> titles(coats.getRecyclerView()).size() == 3);
        // Making the hidden pick page visible now triggers its first load.
        pick.setUserVisibleHint(true);
        waitFor(() -> titles(pick.getRecyclerView()).size() == 10);
    }

    @Test
    public void pickFeedErrorShowsNetworkErrorAndRetryLoads() throws Exception {
        HomePickNewFragment pick = page(home, HomePickNewFragment.class);
        waitFor(() -> titles(pick.getRecyclerView()).size() == 10);
        // Port 1 on the loopback address takes the API away, so the following requests fail.
        System.setProperty(ShopApiFactory.API_URL_PROPERTY, "http://127.0.0.1:1/");
        pick.getSwipeLayout().setRefreshing(true);
        waitFor(() -> !pick.getSwipeLayout().isRefreshing());
        // a failed refresh keeps the list
        assertEquals(View.GONE, pick.loadStatusView.getVisibility());
        // The status view is hidden here, but performClick still reaches its buttons, starting a
        // reload that fails and shows the network error.
        retry(pick.loadStatusView);
        waitFor(() -> texts(pick.loadStatusView).contains("网络异常，请检查网络"));
        System.setProperty(ShopApiFactory.API_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        retry(pick.loadStatusView);
        waitFor(() -> pick.loadStatusView.getVisibility() == View.GONE);
    }

    /**
     * Coat, scarf and hat have sales 5, 50, 500 and prices 90, 20, 40, so the second option's
     * [hat, scarf, coat] matches sales from high to low and the third's [scarf, hat, coat] matches
     * price from low to high.
     */
    @Test
    public void categoryGridLoadsWhenShownInTheChosenOrder() {
        home.getViewPager().setCurrentItem(1);
        HomeCategoryNewFragment coats = page(home, HomeCategoryNewFragment.class);
        waitFor(() -> titles(coats.getRecyclerView()).size() == 3);
        assertEquals("[coat, scarf, hat]", titles(coats.getRecyclerView()).toString());
        assertEquals(2, coats.getGridLayoutManager().getSpanCount());
        coats.getOrderByView().getChildAt(1).performClick();
        waitFor(() -> titles(coats.getRecyclerView()).toString().equals("[hat, scarf, coat]"));
        coats.getOrderByView().getChildAt(2).performClick();
        waitFor(() -> titles(coats.getRecyclerView()).toString().equals("[scarf, hat, coat]"));
        coats.getSwipeLayout().setRefreshing(true);
        waitFor(() -> !coats.getSwipeLayout().isRefreshing());
    }

    @Test
    public void emptyCategoryShowsTheEmptyStateAndErrorsOfferRetry() throws Exception {
        home.getViewPager().setCurrentItem(2);
        HomeCategoryNewFragment empty = null;
        // Both category pages can be live in the child manager, so the Empty page is matched by
        // its id 9 rather than by type as page() would.
        for (android.support.v4.app.Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeCategoryNewFragment && "9".equals(((HomeCategoryNewFragment) f).getPageId())) {
                empty = (HomeCategoryNewFragment) f;
            }
        }
        // A never-reassigned copy the lambdas can capture; if no page matched it is null and the
        // first wait throws on page.loadStatusView.
        HomeCategoryNewFragment page = empty;
        waitFor(() -> texts(page.loadStatusView).contains("暂无数据"));

        System.setProperty(ShopApiFactory.API_URL_PROPERTY, "http://127.0.0.1:1/");
        retry(page.loadStatusView);
        waitFor(() -> texts(page.loadStatusView).contains("加载失败"));
        System.setProperty(ShopApiFactory.API_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        retry(page.loadStatusView);
        waitFor(() -> texts(page.loadStatusView).contains("暂无数据"));
    }

    @Test
    public void webColumnLoadsItsUrlWhenFirstShownAndOnRefresh() {
        // With the default offscreen limit of one, moving to page 2 makes the pager build the
        // Guide page at index 3 without showing it, so it can be found while nothing is loaded
        // yet.
        home.getViewPager().setCurrentItem(2);
        waitFor(() -> true);
        HomeWebColumnFragment web = page(home, HomeWebColumnFragment.class);
        assertEquals(null, shadowOf(web.getWebView()).getLastLoadedUrl());
        home.getViewPager().setCurrentItem(3);
        waitFor(() -> "http://127.0.0.1:1/guide".equals(shadowOf(web.getWebView()).getLastLoadedUrl()));
        // Loading a blank page first means the next check passes only if the refresh itself loaded
        // the guide URL again, and synchronously.
        web.getWebView().loadUrl("about:blank");
        web.getSwipeLayout().setRefreshing(true);
        assertEquals("http://127.0.0.1:1/guide", shadowOf(web.getWebView()).getLastLoadedUrl());
        // the pager drops the page's view and makes a new one on the way back
        home.getViewPager().setCurrentItem(0);
        waitFor(() -> web.getWebView() == null);
        home.getViewPager().setCurrentItem(3);
        waitFor(() -> web.getWebView() != null && "http://127.0.0.1:1/guide".equals(shadowOf(web.getWebView()).getLastLoadedUrl()));
    }
}
