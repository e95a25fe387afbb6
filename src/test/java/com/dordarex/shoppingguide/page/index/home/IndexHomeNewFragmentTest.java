/*
 * Checks the home tab shell, IndexHomeNewFragment, under Robolectric: pager and tabs built from
 * the served page list, search hint, float ad, message and sign badges, the category pop-up,
 * back-key handling and push intents. setUp serves data(true), which includes the float ad. open()
 * hosts a fresh fragment in a bare FragmentActivity, keeps that activity in host and waits for the
 * pager adapter. nextStarted() reads what host was asked to start, so it needs open() or a test to
 * have set host first. data() and page() are also used by HomePagesTest in the same package.
 */
package com.dordarex.shoppingguide.page.index.home;

import static com.dordarex.shoppingguide.StandIn.texts;
import static com.dordarex.shoppingguide.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.StandIn;
import com.dordarex.shoppingguide.page.personal.login.LoginActivity;
import com.dordarex.shoppingguide.page.personal.msg.MessageActivity;
import com.dordarex.shoppingguide.page.point.SignInActivity;
import com.dordarex.shoppingguide.page.search.SearchActivity;
import com.dordarex.shoppingguide.page.web.WebViewNativeActivity;
import com.dordarex.shoppingguide.util.screen.ScreenUtil;
import com.dtk.lib_base.entity.IntentDataBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {

    /** Home pages: the pick feed, two categories and a web column; 13 picked goods; category 1 holds three. */
    public static String data(boolean floatAd) {
        StringBuilder goods = new StringBuilder();
        for (int i = 1; i <= 13; i++) {
            // Pick i gets title "pick i" and price and sales of i; for i = 2 that is id p2, price
            // "2", sales 2. Each entry ends in a comma, which stays valid because the category
            // entries always follow.
            goods.append(String.format("{\"id\":\"p%d\",\"title\":\"pick %d\",\"price\":\"%d\",\"sales\":%d,\"pick\":true,\"pic\":\"\"},", i, i, i, i));
        }
        // All three have cid 1, the Coats page's id; no good has cid 9, so the Empty page has
        // nothing to show.
        goods.append("{\"id\":\"c1\",\"title\":\"coat\",\"price\":\"90\",\"sales\":5,\"cid\":\"1\",\"pic\":\"\"},")
                .append("{\"id\":\"c2\",\"title\":\"scarf\",\"price\":\"20\",\"sales\":50,\"cid\":\"1\",\"pic\":\"\"},")
                .append("{\"id\":\"c3\",\"title\":\"hat\",\"price\":\"40\",\"sales\":500,\"cid\":\"1\",\"pic\":\"\"}");
        // User u1 is signed and has 3 unread messages, which drive the badges in the shell test;
        // the float ad is spliced in only when floatAd is true.
        return "{\"users\":[{\"id\":\"u1\",\"signed\":true,\"unread_msg\":3}],\"goods\":[" + goods + "],"
                + "\"home\":{\"search_hint\":\"search cups\","
                + (floatAd ? "\"float_ad\":{\"img\":\"/nowhere.png\",\"url\":\"http://127.0.0.1:1/ad\"}," : "")
                + "\"pages\":[{\"name\":\"Picks\",\"kind\":\"pick\"},{\"name\":\"Coats\",\"kind\":\"category\",\"id\":1},"
                + "{\"name\":\"Empty\",\"kind\":\"category\",\"id\":9},{\"name\":\"Guide\",\"kind\":\"web\",\"url\":\"http://127.0.0.1:1/guide\"}]}}";
    }

    private ShopApiServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = StandIn.serve(data(true));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private IndexHomeNewFragment open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexHomeNewFragment home = IndexHomeNewFragment.newInstance("home");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor(() -> home.getViewPager().getAdapter() != null);
        return home;
    }

    /**
     * Returns the class of the next activity host was asked to start, or null when none was or the
     * intent names no component.
     */
    private Class<?> nextStarted() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
    }

    /**
     * A class name that cannot be loaded becomes an AssertionError, so the test fails without
     * declaring ClassNotFoundException.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * u1 is logged in before open(), so the fragment starts with a user: 3 unread messages show
     * the message dot, and signed true shows the sign layout while the not-signed one stays
     * hidden.
     */
    @Test
    public void shellShowsTheConfiguredPagesHintFloatAdAndUserState() {
        StandIn.logIn(RuntimeEnvironment.getApplication(), "u1");
        IndexHomeNewFragment home = open();
        // The top bar is padded by the status bar height.
        assertEquals(ScreenUtil.getStatusBarHeight(), home.indexHomeNewTopBase.getPaddingTop());
        assertEquals(4, home.getViewPager().getAdapter().getCount());
        assertTrue(texts(home.getTabLayout()).containsAll(Arrays.asList("Picks", "Coats", "Empty", "Guide")));
        assertEquals("search cups", home.getSearchRecommendText().getText().toString());
        assertEquals(View.VISIBLE, home.getFloatBase().getVisibility());
        home.getFloatClose().performClick();
        assertEquals(View.GONE, home.getFloatBase().getVisibility());
        waitFor(() -> home.getMsgPoint().getVisibility() == View.VISIBLE);
        waitFor(() -> home.getSignLayout().getVisibility() == View.VISIBLE);
        // a pull on the pick feed starts the message task again
        home.getMsgPoint().setVisibility(View.GONE);
        page(home, HomePickNewFragment.class).getSwipeLayout().setRefreshing(true);
        waitFor(() -> home.getMsgPoint().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.getNotSignBase().getVisibility());

        home.getMsgBase().performClick();
        assertEquals(MessageActivity.class, nextStarted());
        home.getSignBase().performClick();
        assertEquals(SignInActivity.class, nextStarted());
        home.linear_index_home_search_base.performClick();
        assertEquals(SearchActivity.class, nextStarted());
    }

    /**
     * Adding, hiding and showing the fragment before any answer arrives must still end with the
     * pager adapter and the search hint filled in.
     */
    @Test
    public void hiddenBeforeTheConfigurationArrivesTheTabIsStillFilled() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexHomeNewFragment home = IndexHomeNewFragment.newInstance("home");
        // hidden and shown again before the main looper hands on any answer
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        host.getSupportFragmentManager().beginTransaction().hide(home).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(home).commitNow();
        waitFor(() -> home.getViewPager().getAdapter() != null);
        assertEquals("search cups", home.getSearchRecommendText().getText().toString());
    }

    @Test
    public void loggedOutUserIsSentToLoginAndSeesNoState() throws Exception {
        // The server is swapped for one without the float ad, and no user is logged in, so the ad,
        // message dot and sign state stay hidden and both entries lead to login.
        server.stop();
        server = StandIn.serve(data(false));
        IndexHomeNewFragment home = open();
        waitFor(() -> true);
        assertEquals(View.GONE, home.getFloatBase().getVisibility());
        assertEquals(View.VISIBLE, home.getNotSignBase().getVisibility());
        assertEquals(View.GONE, home.getMsgPoint().getVisibility());
        home.getMsgBase().performClick();
        assertEquals(LoginActivity.class, nextStarted());
        home.getSignBase().performClick();
        assertEquals(LoginActivity.class, nextStarted());
    }

    @Test
    public void categoryPopUpSelectsAPageAndBackClosesIt() {
        IndexHomeNewFragment home = open();
        View pop = home.linearIndexHomePopBase;
        home.linear_index_home_category_pick_open.performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        assertEquals(4, home.getCategoryGrid().getAdapter().getCount());
        assertEquals("Coats", home.getCategoryGrid().getAdapter().getItem(1));
        home.getCategoryGrid().performItemClick(null, 1, 1);
        // Idling the main looper for a second lets posted and delayed work from the click run
        // before the pager and pop-up are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, home.getViewPager().getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());
        // off the first page the fixed bar is dimmed
        assertEquals(host.getResources().getColor(R.color.color_white_70), home.tv_index_home_pick_fixation.getCurrentTextColor());

        home.linear_index_home_category_pick_open.performClick();
        // With the pop-up open, back is consumed and closes it; with nothing open, the second call
        // returns false.
        assertTrue(home.handleBackKey(KeyEvent.KEYCODE_BACK, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, pop.getVisibility());
        assertEquals(false, home.handleBackKey(KeyEvent.KEYCODE_BACK, null));

        // Clicking the fixation base returns the pager to page 0 and its text colour to
        // color_white.
        home.linear_index_home_pick_fixation_base.performClick();
        assertEquals(0, home.getViewPager().getCurrentItem());
        assertEquals(host.getResources().getColor(R.color.color_white), home.tv_index_home_pick_fixation.getCurrentTextColor());
    }

    /**
     * Builds a push intent with "INTENT_FROM_TYPE" set to "push" and an IntentDataBean parsed by
     * Gson under "intentBean". The url goes into the JSON unescaped, so it must not contain a
     * double quote.
     */
    private static Intent push(int type, String url) {
        IntentDataBean bean = new Gson().fromJson("{\"type\":" + type + ",\"url\":\"" + url + "\"}", IntentDataBean.class);
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    /**
     * Type 6 starts WebViewNativeActivity with the url. Type 13 moves the pager back to page 0
     * from page 2 and starts an activity carrying the url. An intent with no extras starts
     * nothing.
     */
    @Test
    public void pushType6OpensTheUrlAndType13GoesToTheFirstPage() {
        IndexHomeNewFragment home = open();
        home.onNewIntent(push(6, "http://127.0.0.1:1/six"));
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewNativeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/six", web.getStringExtra("intent_webview_address"));

        home.getViewPager().setCurrentItem(2);
        home.onNewIntent(push(13, "http://127.0.0.1:1/thirteen"));
        assertEquals(0, home.getViewPager().getCurrentItem());
        assertEquals("http://127.0.0.1:1/thirteen", shadowOf(host).getNextStartedActivity().getStringExtra("intent_webview_address"));
        home.onNewIntent(new Intent());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Returns the first child fragment of the given type in the home fragment's child manager, or
     * fails the test. With two category pages live, it returns whichever the manager lists first.
     */
    static <F extends Fragment> F page(IndexHomeNewFragment home, Class<F> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }
}
