/*
 * Robolectric tests for the Mine tab of IndexActivity, driven by data from a local ShopApiServer.
 * Each test may first call logIn, then must call open. open writes a temporary APK, serves JSON
 * built from its arguments and the toolsAndHotArea field, builds IndexActivity and taps the tab
 * that holds MineFragment. Assertions read the fragment's view fields and the intents the activity
 * started, through started() or the shadow's next started intent. tearDown depends on open having
 * run, and it removes any downloaded APK so that each update test starts with no download.
 */
package com.dordarex.shoppingguide.page.index.personal;

import static com.dordarex.shoppingguide.StandIn.texts;
import static com.dordarex.shoppingguide.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.StandIn;
import com.dordarex.shoppingguide.manager.UserManager;
import com.dordarex.shoppingguide.page.index.aindex.IndexActivity;
import com.dordarex.shoppingguide.util.screen.ScreenUtil;
import com.dordarex.shoppingguide.util.update.ApkPathProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Appears only inside jump values, so tests can compare intent extras such as
     * intent_webview_address with WEB plus a path.
     */
    private static final String WEB = "http://127.0.0.1:1/";
    /**
     * These bytes are written to the served file and hashed by md5(), so an announced md5_file of
     * md5(APK) matches what gets downloaded.
     */
    private static final byte[] APK = "not really an apk".getBytes();

    /**
     * Set by open and stopped in tearDown, so a test that skipped open would fail in tearDown with
     * a NullPointerException.
     */
    private ShopApiServer server;
    /** The Mine configuration's tools and hot area. */
    private String toolsAndHotArea = ",\"tools\":[{\"name\":\"Web\",\"icon\":\"\",\"jump_type\":0,\"jump_value\":\"" + WEB + "tool\"},{\"name\":\"Call\",\"icon\":\"\",\"jump_type\":5},"
            + "{\"name\":\"Invite\",\"icon\":\"\",\"jump_type\":6,\"jump_value\":\"" + WEB + "invite\"},{\"name\":\"Shares\",\"icon\":\"\",\"jump_type\":7},"
            + "{\"name\":\"Intro\",\"icon\":\"\",\"jump_type\":8},{\"name\":\"Feedback\",\"icon\":\"\",\"jump_type\":3}]"
            + ",\"hot_area\":[{\"text\":\"我的订单\",\"icon\":\"\"},{\"text\":\"邀请好友\",\"icon\":\"\"},{\"text\":\"新手教程\",\"icon\":\"\"}]";
    /**
     * Both are set by open; mine stays null if no MineFragment is among the activity's fragments.
     */
    private IndexActivity index;
    private MineFragment mine;

    /**
     * Deleting the file at the APK path matters because the update code treats an existing file as
     * already downloaded (see the second half of the install test).
     */
    @After
    public void tearDown() {
        server.stop();
        new File(ApkPathProvider.getApkFilePath()).delete();
    }

    /**
     * The digest is read as a positive BigInteger and padded to 32 lowercase hex digits, so a
     * digest whose first byte is 0x00 still gives 32 characters and not 30.
     */
    static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    /** identity, invite code, latest version (0: none), is_force, announced md5. */
    private void open(int identity, String invite, int latest, int force, String md5) throws Exception {
        // The temp file's name becomes apk_file in the served update record. deleteOnExit only
        // cleans it up when the JVM ends.
        File apk = File.createTempFile("update", ".apk");
        apk.deleteOnExit();
        Files.write(apk.toPath(), APK);
        // One user u1 with the given identity and invite code, balance 12.50 and earnings; a Mine
        // configuration with one service, one activity and the tools and hot area from the field;
        // a top banner and a proxy banner; and an update record. The tests expect the numbers
        // trimmed for display: 12.50 shows as 12.5, 1.20 as 1.2, and 45.678 is rounded to 45.68.
        server = StandIn.serve("{\"users\":[{\"id\":\"u1\",\"top_user\":{\"isAuthorized\":1,\"identity\":" + identity
                + ",\"accountAmount\":\"12.50\",\"inviteCode\":\"" + invite + "\",\"img\":\"\"},"
                + "\"earnings\":{\"incomeDay\":\"1.20\",\"incomeLastDay\":\"3\",\"incomeMon\":\"45.678\",\"withdrawableDay\":\"25\"}}],"
                + "\"mine\":{\"services\":[{\"name\":\"Poster\",\"icon\":\"\",\"jump\":{\"jump_type\":1,\"jump_value\":\"" + WEB + "poster\"}}],"
                + "\"activities\":[{\"name\":\"Sale\",\"icon\":\"\",\"jump\":{\"jump_type\":1,\"jump_value\":\"" + WEB + "sale\"}}]"
                + toolsAndHotArea + "},"
                + "\"mine_banners\":[{\"kind\":\"top\",\"pic\":\"/nowhere.png\",\"width\":2,\"height\":1,\"jump\":{\"jump_value\":\"" + WEB + "top\"}},"
                + "{\"kind\":\"proxy\",\"proxy\":\"1\",\"pic\":\"/nowhere.png\",\"width\":4,\"height\":1}],"
                + "\"app\":{\"latest_version_code\":" + latest + ",\"latest_version_name\":\"2.0\",\"update_description\":\"faster\","
                + "\"is_force\":" + force + ",\"apk_name\":\"guide\",\"md5_file\":\"" + md5 + "\",\"apk_file\":\"" + apk.getName() + "\"}}");
        // setup() runs create, start and resume, so the tab bar exists before it is tapped.
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Child 3 of the tab bar is the fourth tab, which these tests rely on being the Mine tab.
        tap(((ViewGroup) index.findViewById(R.id.index_tab_bar)).getChildAt(3));
        // The last MineFragment found wins; the tests assume exactly one.
        for (android.support.v4.app.Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
    }

    private static void logIn(String nickname) {
        // Must run before open so the activity starts with a user already stored. commit() writes
        // synchronously, so the nickname, phone and account code are present when the tab reads
        // them. The tests expect the phone masked as 138****5678 and the code in the toast
        // 账号AC9已提交.
        Context context = RuntimeEnvironment.getApplication();
        StandIn.logIn(context, "u1");
        UserManager.getInstance().prefs(context).edit().putString(UserManager.KEY_NICKNAME, nickname)
                .putString(UserManager.KEY_PHONE, "13812345678").putString(UserManager.KEY_ACCOUNT_CODE, "AC9").commit();
    }

    private String started() {
        // Takes the next started intent off the shadow's queue, so each call consumes one intent.
        Intent intent = shadowOf(index).getNextStartedActivity();
        // Strips everything up to the last dot, so a short class name like
        // .page.login.LoginActivity becomes LoginActivity. It is null when nothing was started.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** A click, then ButterKnife's debounce lets the next one through. */
    private static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    private static void tapItem(GridView grid, int position) {
        // Clicks a view freshly built by the adapter for that position, not a laid-out child of
        // the grid. This depends on the adapter setting the click handling in getView; the grid's
        // own item click listener is not invoked this way.
        tap(grid.getAdapter().getView(position, null, grid));
    }

    @Test
    public void loggedOutShowsTheLoginEntryAndNoUserData() throws Exception {
        // No logIn, so the served user record is not used even though identity 4 is served. The
        // balance shows 0 and today's estimate stays empty.
        open(4, "INV", 0, 0, "");
        assertNotNull(mine.skeleton_root.getParent());
        assertEquals(View.VISIBLE, mine.tv_personal_login_register.getVisibility());
        assertEquals(View.GONE, mine.layout_user_info.getVisibility());
        assertEquals("0", mine.tv_money_can_get.getText().toString());
        assertEquals(View.GONE, mine.tv_user_level.getVisibility());
        assertEquals(View.GONE, mine.layout_invite_copy.getVisibility());
        assertEquals(View.GONE, mine.layout_invite_input.getVisibility());
        assertEquals("", mine.tv_today_predict.getText().toString());
        tap(mine.tv_personal_login_register);
        assertEquals("LoginActivity", started());
        // Withdrawing, like the login entry, needs a user, so it also leads to LoginActivity.
        tap(mine.getView().findViewById(R.id.layout_with_draw_now));
        assertEquals("LoginActivity", started());
        // a TK service needs login; an activity does not
        waitFor(() -> mine.linearPersonalCenterTkServiceBase.getVisibility() == View.VISIBLE);
        tapItem(mine.gridPersonalCenterTkService, 0);
        assertEquals("LoginActivity", started());
        waitFor(() -> mine.linearPersonalCenterActivityBase.getVisibility() == View.VISIBLE);
        tapItem(mine.gridPersonalCenterActivity, 0);
        // An activity item (jump_type 1) opens a web page with the jump value as address and the
        // item name as title.
        Intent web = shadowOf(index).getNextStartedActivity();
        assertEquals(WEB + "sale", web.getStringExtra("intent_webview_address"));
        assertEquals("Sale", web.getStringExtra("intent_title"));
    }

    @Test
    public void loggedInShowsNicknameEarningsLevelAndInviteCode() throws Exception {
        logIn("Lin");
        open(4, "INV", 0, 0, "");
        // The nickname comes from the preferences written by logIn, so it is checked at once; the
        // invite code comes from the served user record and is waited for.
        assertEquals("Lin", mine.tv_user_alias.getText().toString());
        waitFor(() -> "INV".contentEquals(mine.tv_invite_code.getText()));
        assertNotNull(mine.skeleton_root.getParent());
        // isAuthorized is 1 in the served user, so the authorization tip stays hidden.
        assertEquals(View.GONE, mine.layoutAuthTip.getVisibility());
        assertEquals("12.5", mine.tv_money_can_get.getText().toString());
        assertEquals(View.VISIBLE, mine.tv_user_level.getVisibility());
        // Identity 4 maps to this badge text.
        assertEquals("联合创始人", mine.tv_user_level.getText().toString());
        assertEquals(View.VISIBLE, mine.layout_invite_copy.getVisibility());
        waitFor(() -> "45.68".contentEquals(mine.tv_month_predict.getText()));
        assertEquals("1.2", mine.tv_today_predict.getText().toString());
        assertEquals("3", mine.tv_last_day_predict.getText().toString());
        // withdrawableDay 25 is placed into this sentence.
        assertEquals("每月25日可提现上月结算收益", mine.tv_mine_settle_date.getText().toString());
        tap(mine.layout_invite_copy);
        ClipboardManager clipboard = (ClipboardManager) index.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the served invite code as the first item of the primary clip.
        assertEquals("INV", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(mine.ll_mine_earning);
        assertEquals("EarningsDetailActivity", started());
        tap(mine.getView().findViewById(R.id.layout_with_draw_now));
        assertEquals("EarningsWithdrawActivity", started());
        tap(mine.linear_personal_to_setting1);
        assertEquals("UserSettingNewActivity", started());
        tap(mine.getView().findViewById(R.id.tv_go_auth));
        assertEquals("WebViewNativeActivity", started());
        // the tab takes no back key: the activity closes
        index.onBackPressed();
        assertTrue(index.isFinishing());
    }

    @Test
    public void anUnknownUserAndNoHotAreaStillEndTheLoadingPlaceholder() throws Exception {
        // u9 is logged in but is not among the served users, so no user record is found. Emptying
        // the field also drops tools and hot_area from the configuration.
        StandIn.logIn(RuntimeEnvironment.getApplication(), "u9");
        toolsAndHotArea = "";
        java.io.PrintStream err = System.err;
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        // Standard error is redirected so the test can look for a NullPointerException trace
        // printed while the tab loads. The finally block restores it even if a wait fails.
        System.setErr(new java.io.PrintStream(log, true));
        try {
            open(4, "INV", 0, 0, "");
            waitFor(() -> mine.skeleton_root.getParent() != null);
            waitFor(() -> mine.linearPersonalCenterTkServiceBase.getVisibility() == View.VISIBLE);
        } finally {
            System.setErr(err);
        }
        // With no user record the balance keeps its 0 and the hot area gets no children.
        assertEquals("0", mine.tv_money_can_get.getText().toString());
        assertEquals(0, mine.rv_mine_hot_proxy_area.getChildCount());
        assertFalse(log.toString(), log.toString().contains("NullPointerException"));
    }

    @Test
    public void aProxyOfLevelTwoKeepsItsBalanceAndAsksForTheProxyBannerOnly() throws Exception {
        logIn("Lin");
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        // Standard output is captured because the test looks for the proxy=0 and proxy=1 request
        // parameters there.
        System.setOut(new java.io.PrintStream(log, true));
        try {
            // Identity 2 with invite code KB20. The balance must still show the served 12.5.
            open(2, "KB20", 0, 0, "");
            waitFor(() -> mine.linear_personal_center_proxy_config.getVisibility() == View.VISIBLE);
            waitFor(() -> log.toString().contains("proxy=1"));
        } finally {
            System.setOut(out);
        }
        assertEquals("12.5", mine.tv_money_can_get.getText().toString());
        // the tab's first load asks for proxy=0 before the user is known; nothing asks again
        String requests = log.toString();
        // Equal first and last positions mean proxy=0 occurs at most once (both are -1 when it is
        // absent). The whole log serves as the failure message.
        assertEquals(requests, requests.indexOf("proxy=0"), requests.lastIndexOf("proxy=0"));
    }

    @Test
    public void identityOneHasNoBadgeNoCodeOffersInputAndNoNicknameShowsTheMaskedPhone() throws Exception {
        // An empty nickname makes the alias fall back to the phone with its middle four digits
        // masked: 13812345678 becomes 138****5678.
        logIn("");
        // Identity 1 with an empty invite code: no level badge, no copy entry, and the input entry
        // is offered instead.
        open(1, "", 0, 0, "");
        assertEquals("138****5678", mine.tv_user_alias.getText().toString());
        waitFor(() -> mine.layout_invite_input.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.tv_user_level.getVisibility());
        assertEquals(View.GONE, mine.layout_invite_copy.getVisibility());
        tap(mine.layout_invite_input);
        assertEquals("InputInviteCodeActivity", started());
        // the hot area's invite entry asks for the code while there is none
        waitFor(() -> mine.rv_mine_hot_proxy_area.getChildCount() == 3);
        // Child 1 is the second hot_area entry (邀请好友). With no code it leads to code input, not to
        // InviteActivity as in the next test.
        tap(mine.rv_mine_hot_proxy_area.getChildAt(1));
        assertEquals("InputInviteCodeActivity", started());
    }

    @Test
    public void hotAreaToolsAndBannersOpenWhatTheySay() throws Exception {
        logIn("Lin");
        open(4, "INV", 0, 0, "");
        // Children follow the hot_area order: orders, invite, tutorial.
        waitFor(() -> mine.rv_mine_hot_proxy_area.getChildCount() == 3);
        tap(mine.rv_mine_hot_proxy_area.getChildAt(0));
        assertEquals("OrderListActivity", started());
        tap(mine.rv_mine_hot_proxy_area.getChildAt(1));
        assertEquals("InviteActivity", started());
        tap(mine.rv_mine_hot_proxy_area.getChildAt(2));
        assertEquals("NewCourseActivity", started());

        // Six served tools map by jump_type: 0 to a web page, 5 to a toast naming the account
        // code, 6 to the invite web page, 7 to the share list, 8 to the intro, and 3 to feedback
        // with intentFrom 0.
        waitFor(() -> mine.gridPersonalCenterTools.getAdapter().getCount() == 6);
        tapItem(mine.gridPersonalCenterTools, 0);
        assertEquals(WEB + "tool", shadowOf(index).getNextStartedActivity().getStringExtra("intent_webview_address"));
        tapItem(mine.gridPersonalCenterTools, 1);
        waitFor(() -> "账号AC9已提交".equals(ShadowToast.getTextOfLatestToast()));
        tapItem(mine.gridPersonalCenterTools, 2);
        assertEquals(WEB + "invite", shadowOf(index).getNextStartedActivity().getStringExtra("intent_webview_address"));
        tapItem(mine.gridPersonalCenterTools, 3);
        assertEquals("GoodsShareListActivity", started());
        tapItem(mine.gridPersonalCenterTools, 4);
        assertEquals("NewUserIntroActivity", started());
        tapItem(mine.gridPersonalCenterTools, 5);
        Intent feedback = shadowOf(index).getNextStartedActivity();
        assertEquals(0, feedback.getIntExtra("intentFrom", -1));

        waitFor(() -> mine.linear_personal_center_proxy_config.getVisibility() == View.VISIBLE);
        waitFor(() -> mine.linear_personal_center_config_act_base.getVisibility() == View.VISIBLE);
        // The top banner spans the screen minus 10 dp on each side. For example, a 1080 px screen
        // where 10 dp is 30 px gives 1080 − 60 = 1020.
        int width = ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(10.0) * 2;
        assertEquals(width, mine.img_personal_center_config_act.getLayoutParams().width);
        tap(mine.img_personal_center_config_act);
        assertEquals(WEB + "top", shadowOf(index).getNextStartedActivity().getStringExtra("intent_webview_address"));
    }

    @Test
    public void defaultToolsCoverOrderSearchFavouritesHistoryAndShare() throws Exception {
        logIn("Lin");
        // a configuration without tools keeps the default ones
        toolsAndHotArea = "";
        open(4, "INV", 0, 0, "");
        // Pins the fragment found by open for the lambda below.
        MineFragment fresh = mine;
        waitFor(() -> fresh.linearPersonalCenterTkServiceBase.getVisibility() == View.VISIBLE);
        tapItem(fresh.gridPersonalCenterTools, 0);
        assertEquals("OrderSearchActivity", started());
        tapItem(fresh.gridPersonalCenterTools, 4);
        assertEquals("CollectGoodsListActivity", started());
        tapItem(fresh.gridPersonalCenterTools, 5);
        assertEquals("BrowseGoodsActivity", started());
        tapItem(fresh.gridPersonalCenterTools, 2);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // The popup from position 2 is dismissed so it does not outlive the test.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
    }

    private DialogFragment updateDialog() {
        // The tag is looked up in the fragment's child manager; the result is null while no update
        // dialog is shown.
        return (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("appUpdateRemindDialogFragment");
    }

    @Test
    public void noNewerVersionShowsNoUpdate() throws Exception {
        // latest_version_code 1 must not count as newer. The sleep between two waits gives a
        // delayed check time to show a dialog before its absence is asserted.
        open(4, "INV", 1, 0, "");
        waitFor(() -> true);
        Thread.sleep(200);
        waitFor(() -> true);
        assertNull(updateDialog());
    }

    @Test
    public void updateDownloadsVerifiesAndHandsTheApkToTheInstaller() throws Exception {
        // Version 2 with the true md5: the dialog shows, the download passes the check, and an
        // ACTION_VIEW intent with the package-archive MIME type goes to the installer.
        open(4, "INV", 2, 0, md5(APK));
        waitFor(() -> updateDialog() != null);
        View dialog = updateDialog().getView();
        // The dialog joins the version name and the description with a newline.
        assertTrue(texts(dialog).contains("2.0\nfaster"));
        tap(dialog.findViewById(R.id.btn_update));
        waitFor(() -> shadowOf(index).peekNextStartedActivity() != null);
        Intent install = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(ApkPathProvider.getApkFilePath()).isFile());
        // already downloaded: installed at once
        mine.showUpdateDialog(new com.google.gson.Gson().fromJson("{\"md5_file\":\"" + md5(APK) + "\"}",
                com.dordarex.shoppingguide.model.db.Update_Info_Bean.class));
        waitFor(() -> true);
        tap(updateDialog().getView().findViewById(R.id.btn_update));
        assertEquals(Intent.ACTION_VIEW, shadowOf(index).getNextStartedActivity().getAction());
    }

    @Test
    public void forcedUpdateHasNoCancelAndAMismatchedDownloadIsDropped() throws Exception {
        // is_force 1 hides cancel and makes the dialog not cancelable. The announced 0000 cannot
        // match the downloaded bytes, so the check fails, the file is removed, a toast shows, and
        // no install intent is started.
        open(4, "INV", 2, 1, "0000");
        waitFor(() -> updateDialog() != null);
        assertEquals(View.GONE, updateDialog().getView().findViewById(R.id.btn_update_cancel).getVisibility());
        assertFalse(updateDialog().isCancelable());
        tap(updateDialog().getView().findViewById(R.id.btn_update));
        waitFor(() -> "安装包校验失败，请重新下载".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(ApkPathProvider.getApkFilePath()).exists());
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void cancelDismissesTheUpdate() throws Exception {
        open(4, "INV", 2, 0, "0000");
        waitFor(() -> updateDialog() != null);
        // Cancel removes the dialog fragment, which is why the lookup by tag returns null again.
        tap(updateDialog().getView().findViewById(R.id.btn_update_cancel));
        waitFor(() -> updateDialog() == null);
    }
}
