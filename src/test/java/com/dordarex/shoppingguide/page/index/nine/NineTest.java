/*
 * Tests the nine tab, IndexNineNewFragment, and the collection screen NineGatherGoodsListActivity
 * under Robolectric against a ShopApiServer filled by data(). open() hosts the fragment in a bare
 * FragmentActivity and keeps that activity for reading started intents. Tests then wait on the
 * pager adapter or on shown texts, since loading is asynchronous. The error test replaces the
 * server with one serving no categories to reach the empty state, and tearDown stops whichever
 * server is current.
 */
package com.dordarex.shoppingguide.page.index.nine;

import static com.dordarex.shoppingguide.StandIn.texts;
import static com.dordarex.shoppingguide.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordarex.shoppingguide.StandIn;
import com.dordarex.shoppingguide.network.ShopApiFactory;
import com.dordarex.shoppingguide.page.list.adapter.GoodsListAdapter;
import com.dtk.lib_base.entity.IntentDataBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
public class NineTest {

    /** 13 goods in category "c1" (the first 3 also in collection "n1"); categories c1 and c2 (c2 holds none). */
    static String data(String categories) {
        StringBuilder goods = new StringBuilder();
        for (int i = 1; i <= 13; i++) {
            // Entries are joined by a leading comma on all but the first, and goods 1 to 3 add tag
            // n1. For i = 2 the tags are ["c1","n1"]; for i = 4 they are just ["c1"].
            goods.append(String.format("%s{\"id\":\"g%d\",\"title\":\"nine %d\",\"price\":\"9.9\",\"sales\":1,\"pic\":\"\",\"nine_tags\":[\"c1\"%s]}",
                    i == 1 ? "" : ",", i, i, i <= 3 ? ",\"n1\"" : ""));
        }
        // categories is spliced in raw, so it must itself be a JSON array, such as CATEGORIES or
        // "[]".
        return "{\"goods\":[" + goods + "],\"nine\":{\"navigation\":[{\"title\":\"Snacks\",\"tag\":\"n1\",\"img\":\"\"},"
                + "{\"title\":\"Toys\",\"tag\":\"n2\",\"img\":\"\"}],\"categories\":" + categories + "}}";
    }

    static final String CATEGORIES = "[{\"title\":\"Home\",\"tag\":\"c1\"},{\"title\":\"Kids\",\"tag\":\"c2\"}]";

    private ShopApiServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = StandIn.serve(data(CATEGORIES));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private IndexNineNewFragment open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexNineNewFragment nine = IndexNineNewFragment.newInstance("nine");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, nine).commitNow();
        return nine;
    }

    /**
     * Returns -1 while the list has no adapter, so a wait for 10 or 13 keeps polling instead of
     * throwing, and -1 is never taken for an empty list.
     */
    private static int goodsCount(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((GoodsListAdapter) list.getAdapter()).getData().size();
    }

    @Test
    public void tabShowsNavigationAndCategoryPagesOfGoods() {
        IndexNineNewFragment nine = open();
        waitFor(() -> nine.getViewPager().getAdapter() != null);
        assertTrue(texts(nine.getNavigationRecyclerView()).containsAll(Arrays.asList("Snacks", "Toys")));
        assertTrue(texts(nine.getTabLayout()).containsAll(Arrays.asList("Home", "Kids")));
        // Pages are read by index from the child manager, assuming it lists Home before Kids.
        NineGoodsPageFragment home = (NineGoodsPageFragment) nine.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> goodsCount(home.getGoodsListView()) == 10);
        home.getGoodsListView().scrollToPosition(9);
        waitFor(() -> goodsCount(home.getGoodsListView()) == 13);
        // The float button is read through static accessors; its total reads 13 after the second
        // page.
        assertEquals("13", IndexNineNewFragment.getFloatBtnNumTotalText().getText().toString());
        assertEquals(View.VISIBLE, IndexNineNewFragment.getFloatBtnLayout().getVisibility());

        // The first navigation entry, Snacks, opens the collection screen with its title and tag
        // n1.
        nine.getNavigationRecyclerView().getChildAt(0).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Snacks", started.getStringExtra("intent_title"));
        assertEquals("n1", started.getStringExtra("intent_tag"));

        nine.getViewPager().setCurrentItem(1);
        NineGoodsPageFragment kids = (NineGoodsPageFragment) nine.getChildFragmentManager().getFragments().get(1);
        // No good carries c2, so the Kids page shows the empty text.
        waitFor(() -> texts(kids.getView()).contains("暂无数据"));
    }

    /**
     * Pull to refresh is enabled only while the app bar is fully expanded; a refresh request while
     * collapsed is ignored.
     */
    @Test
    public void refreshOnlyWhileTheAppBarIsFullyOpen() {
        IndexNineNewFragment nine = open();
        waitFor(() -> nine.getViewPager().getAdapter() != null);
        nine.getAppBarLayout().setExpanded(false, false);
        waitFor(() -> !nine.getSwipeToLoadLayout().isRefreshEnabled());
        nine.getSwipeToLoadLayout().setRefreshing(true);
        assertFalse(nine.getSwipeToLoadLayout().isRefreshing());

        nine.getAppBarLayout().setExpanded(true, false);
        waitFor(() -> nine.getSwipeToLoadLayout().isRefreshEnabled());
        nine.getSwipeToLoadLayout().setRefreshing(true);
        waitFor(() -> !nine.getSwipeToLoadLayout().isRefreshing());
    }

    @Test
    public void errorEmptyRetryAndPush() throws Exception {
        System.setProperty(ShopApiFactory.API_URL_PROPERTY, "http://127.0.0.1:1/");
        IndexNineNewFragment nine = open();
        waitFor(() -> texts(nine.getView()).contains("加载失败"));
        server.stop();
        // A server whose category list is empty replaces the current one before the retry.
        server = StandIn.serve(data("[]"));
        // Every touchable under the status view is clicked, its retry control among them.
        for (View v : nine.loadStatusView.getTouchables()) {
            v.performClick();
        }
        waitFor(() -> texts(nine.getView()).contains("暂无数据"));

        IntentDataBean bean = new Gson().fromJson("{\"type\":6,\"url\":\"http://127.0.0.1:1/p\"}", IntentDataBean.class);
        nine.onNewIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertEquals("http://127.0.0.1:1/p", shadowOf(host).getNextStartedActivity().getStringExtra("intent_webview_address"));
    }

    /**
     * Goods g1 to g3 carry tag n1, so the screen lists 3; a refresh replaces them instead of
     * appending, leaving 3.
     */
    @Test
    public void collectionScreenListsItsGoodsUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                .putExtra("intent_title", "Snacks").putExtra("intent_tag", "n1");
        NineGatherGoodsListActivity screen = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        assertEquals("Snacks", screen.tvGoodsListTitle.getText().toString());
        waitFor(() -> goodsCount(screen.getGoodsListView()) == 3);
        assertEquals(View.GONE, screen.loadStatusView.getVisibility());
        screen.getSwipeLayout().setRefreshing(true);
        waitFor(() -> !screen.getSwipeLayout().isRefreshing());
        assertEquals(3, goodsCount(screen.getGoodsListView()));
        screen.linearLeftBack.performClick();
        assertTrue(screen.isFinishing());
    }
}
