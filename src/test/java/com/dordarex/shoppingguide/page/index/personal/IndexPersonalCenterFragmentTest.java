/*
 * Tests the personal centre tab, IndexPersonalCenterFragment, under Robolectric against a
 * ShopApiServer filled from DATA. It covers the login entry for no user or an unknown one, the
 * logged-in user's points and estimates, and the configured tool grids with where their entries
 * lead. The fixed entries, the points FAQ dialog and the title bar's fade on scroll are checked
 * too. open() hosts the fragment without waiting, so tests poll with waitFor for served content,
 * and nextStarted() reads the class name of the activity the host was asked to start.
 */
package com.dordarex.shoppingguide.page.index.personal;

import static com.dordarex.shoppingguide.StandIn.texts;
import static com.dordarex.shoppingguide.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.StandIn;
import com.dordarex.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.dordarex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dordarex.shoppingguide.page.order.OrderListActivity;
import com.dordarex.shoppingguide.page.personal.login.LoginActivity;
import com.dordarex.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.dordarex.shoppingguide.page.point.SignInActivity;
import com.dordarex.shoppingguide.page.point.faq.PointFaqTexts;
import com.dordarex.shoppingguide.page.proxy.EarningsWithdrawActivity;
import com.dordarex.shoppingguide.page.web.WebViewNativeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest {

    /**
     * User u1, Lin, has signed false, 1200 points and estimates 35 and 80. The config has one tk
     * tool, a Help tool with jump_type 1 to a URL, a Feedback tool with no jump, an activity image
     * and an empty activities list.
     */
    private static final String DATA = "{\"users\":[{\"id\":\"u1\",\"name\":\"Lin\",\"logo\":\"\",\"signed\":false,"
            + "\"points\":\"1200\",\"estimate_this_month\":\"35\",\"estimate_last_month\":\"80\"}],"
            + "\"personal\":{\"activity_img\":\"/nowhere.png\",\"tk_tools\":[{\"name\":\"Poster\",\"icon\":\"\","
            + "\"jump\":{\"jump_type\":1,\"jump_value\":\"http://127.0.0.1:1/poster\"}}],\"activities\":[],"
            + "\"tools\":[{\"name\":\"Help\",\"icon\":\"\",\"jump_type\":1,\"jump_value\":\"http://127.0.0.1:1/help\"},{\"name\":\"Feedback\",\"icon\":\"\"}]}}";

    private ShopApiServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = StandIn.serve(DATA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private IndexPersonalCenterFragment open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexPersonalCenterFragment page = IndexPersonalCenterFragment.newInstance("me");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * With no started activity, getComponent is called on null and the test errors.
     */
    private String nextStarted() {
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsLoginTextThatOpensLogin() {
        IndexPersonalCenterFragment page = open();
        loginEntryOpensLogin(page);
        waitFor(() -> page.getToolsLayout().getVisibility() == View.VISIBLE);
    }

    @Test
    public void aUserTheServerDoesNotKnowGetsTheLoginEntry() {
        // u9 is absent from DATA, so once loading settles, shown by the skeleton root gaining a
        // parent, the page falls back to the login entry.
        StandIn.logIn(RuntimeEnvironment.getApplication(), "u9");
        IndexPersonalCenterFragment page = open();
        waitFor(() -> page.getSkeletonRoot().getParent() != null);
        loginEntryOpensLogin(page);
    }

    private void loginEntryOpensLogin(IndexPersonalCenterFragment page) {
        assertEquals("登录/注册", page.getLoginRegisterText().getText().toString());
        assertEquals(R.mipmap.ic_default_avater, shadowOf(page.getUserLogoImage().getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, page.getPointInfoLayout().getVisibility());
        page.getLoginRegisterText().performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void loggedInShowsTheUserPointsAndConfiguredGrids() {
        StandIn.logIn(RuntimeEnvironment.getApplication(), "u1");
        IndexPersonalCenterFragment page = open();
        // The skeleton root has no parent until the user data arrives.
        assertTrue(page.getSkeletonRoot().getParent() == null);
        waitFor(() -> "Lin".contentEquals(page.getLoginRegisterText().getText()));
        assertTrue(page.getSkeletonRoot().getParent() != null);
        // signed false shows the reminder and hides the sign-in layout.
        assertEquals(View.VISIBLE, page.getNotSignRemindLayout().getVisibility());
        assertEquals(View.GONE, page.getSignInLayout().getVisibility());
        assertEquals("1200", page.getPointNumText().getText().toString());
        assertEquals("35", page.getEstimateThisMonthText().getText().toString());
        assertEquals("80", page.getEstimateLastMonthText().getText().toString());
        waitFor(() -> page.getToolsLayout().getVisibility() == View.VISIBLE);
        // activity_img and the single tk tool make their sections visible; the empty activities
        // list keeps its section hidden.
        assertEquals(View.VISIBLE, page.getConfigActLayout().getVisibility());
        assertEquals(View.VISIBLE, page.getTkToolsLayout().getVisibility());
        assertEquals(View.GONE, page.getActivityLayout().getVisibility());
        assertTrue(texts(page.getToolsGrid()).containsAll(Arrays.asList("Help", "Feedback")));
    }

    /**
     * Item views are built straight from each grid's adapter and clicked, so the click handling
     * must be on the view the adapter returns. Logged out, the tk tool leads to login while Help
     * opens its URL with its name as title.
     */
    @Test
    public void gridEntriesGoWhereTheirJumpSaysTheTkToolsAfterLogin() {
        IndexPersonalCenterFragment page = open();
        waitFor(() -> page.getToolsLayout().getVisibility() == View.VISIBLE);
        page.getTkToolsGrid().getAdapter().getView(0, null, page.getTkToolsGrid()).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        page.getToolsGrid().getAdapter().getView(0, null, page.getToolsGrid()).performClick();
        android.content.Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewNativeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/help", web.getStringExtra("intent_webview_address"));
        assertEquals("Help", web.getStringExtra("intent_title"));

        // Logging in without reopening the page changes the tk tool's target, so the login check
        // happens at click time.
        StandIn.logIn(RuntimeEnvironment.getApplication(), "u1");
        page.getTkToolsGrid().getAdapter().getView(0, null, page.getTkToolsGrid()).performClick();
        assertEquals("http://127.0.0.1:1/poster", shadowOf(host).getNextStartedActivity().getStringExtra("intent_webview_address"));
    }

    @Test
    public void entriesOpenWhatTheirNamesSay() {
        StandIn.logIn(RuntimeEnvironment.getApplication(), "u1");
        IndexPersonalCenterFragment page = open();
        page.getPointWithdrawLayout().performClick();
        assertEquals(EarningsWithdrawActivity.class.getName(), nextStarted());
        page.getSignBaseLayout().performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted());
        page.getMyOrderLayout().performClick();
        assertEquals(OrderListActivity.class.getName(), nextStarted());
        page.getCollectLayout().performClick();
        assertEquals(CollectGoodsListActivity.class.getName(), nextStarted());
        page.getFootprintLayout().performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), nextStarted());
        page.linear_personal_to_setting.performClick();
        assertEquals(UserSettingNewActivity.class.getName(), nextStarted());
        // The point store entry starts no activity.
        page.getPointStoreLayout().performClick();
        assertNull(shadowOf(host).getNextStartedActivity());

        // The point rules entry shows an AlertDialog whose message is PointFaqTexts.pointsFaq.
        page.getPointRulesLayout().performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(PointFaqTexts.pointsFaq, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void titleBarFadesInAsThePageScrolls() {
        IndexPersonalCenterFragment page = open();
        View title = page.linear_personal_title_base;
        assertEquals(0f, title.getAlpha(), 0.01);
        // A 5000 pixel minimum height gives the scroll view room to scroll well past the fade
        // range.
        page.getSkeletonRoot().setMinimumHeight(5000);
        waitFor(() -> page.getScrollView().getChildAt(0).getHeight() >= 5000);
        // The fade spans 100 dp; at density 2 that is 200 px, so scrolling to 100 px gives alpha
        // 0.5, and three times the range holds alpha at 1. The 0.02 tolerance covers the int cast.
        float range = 100 * host.getResources().getDisplayMetrics().density;
        page.getScrollView().scrollTo(0, (int) (range / 2));
        assertEquals(0.5f, title.getAlpha(), 0.02);
        page.getScrollView().scrollTo(0, (int) (range * 3));
        assertEquals(1f, title.getAlpha(), 0.01);
    }
}
