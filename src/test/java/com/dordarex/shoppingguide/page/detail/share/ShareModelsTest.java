package com.dordarex.shoppingguide.page.detail.share;

import static com.dordarex.shoppingguide.StandIn.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dordarex.shoppingguide.StandIn;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
public class ShareModelsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShopApiServer server;

    @Before
    public void setUp() throws Exception {
        StringBuilder records = new StringBuilder();
        // user u1: 13 records in 2026-12 (5 已结算 at 1.00, 8 已付款 at 0.50), 2 in 2026-11 (已失效 at 9.00)
        for (int i = 1; i <= 15; i++) {
            // Records 1 to 5 get the first status, 6 to 13 the second and 14 to 15 the third.
            String status = i <= 5 ? "已结算" : i <= 13 ? "已付款" : "已失效";
            // Records up to 13 get day 10 + i, so days 11 to 23. Records 14 and 15 take i % 10
            // after a leading 0, so days 04 and 05.
            String date = i <= 13 ? "2026-12-" + (10 + i) : "2026-11-0" + i % 10;
            String amount = i <= 5 ? "1.00" : i <= 13 ? "0.50" : "9.00";
            records.append(String.format("{\"id\":\"r%d\",\"user_id\":\"u1\",\"goods_id\":\"g1\",\"title\":\"t%d\","
                    + "\"status\":\"%s\",\"date\":\"%s\",\"amount\":\"%s\"},", i, i, status, date, amount));
        }
        // The u2 record, with amount 7, must not reach u1's totals or lists.
        records.append("{\"id\":\"x\",\"user_id\":\"u2\",\"goods_id\":\"g1\",\"status\":\"已结算\",\"date\":\"2026-12-01\",\"amount\":\"7\"}");
        // shares starts empty, so share_num is 0 until a test saves a share.
        server = StandIn.serve("{\"share_link_base\":\"https://s.example/?c=\","
                + "\"users\":[{\"id\":\"u1\",\"invite_code\":\"INV1\"},{\"id\":\"u2\",\"invite_code\":\"INV2\"}],"
                + "\"goods\":[{\"id\":\"g1\"}],\"shares\":[],\"share_records\":[" + records + "]}");
        StandIn.logIn(context, "u1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shareLinkIsTheLoggedInUsersLink() {
        BaseResult<String> result = await(new ShareLinkModel().fetchShareLink(context));
        assertEquals(0, result.getCode());
        // The link is share_link_base followed by u1's invite code INV1.
        assertEquals("https://s.example/?c=INV1", result.getData());

        StandIn.logIn(context, "nobody");
        // A user id missing from users gives code 401 instead of a link.
        assertEquals(401, await(new ShareLinkModel().fetchShareLink(context)).getCode());
    }

    @Test
    public void statisticsAreComputedFromTheUsersRecords() {
        ShareGoodsStatitasRespionse stats = await(new ShareRecordModel().fetchShareStatistics(context)).getData();
        assertEquals(0, stats.getShare_num());
        // order_num counts all fifteen of u1's records, including the two 已失效 ones.
        assertEquals(15, stats.getOrder_num());
        // The estimate is 5 × 1.00 + 8 × 0.50 = 9.00; the 18.00 of the 已失效 records and u2's 7 are
        // left out. The settled figure is 5 × 1.00 = 5.00.
        assertEquals("9.00", stats.getEstimate_income());
        assertEquals("5.00", stats.getSettled_income());
    }

    @Test
    public void savedShareIsStoredAndCounted() {
        SharePicModel model = new SharePicModel();
        // An empty id creates a new share for goods g1.
        BaseResult<SaveSharePicResponse> saved = await(model.saveSharePic(context, "", "g1", "a.jpg,b.jpg", "1", "2"));
        assertEquals(0, saved.getCode());
        assertEquals("a.jpg,b.jpg", saved.getData().getImgs());
        // saving again under the same id replaces the images of that share
        String id = saved.getData().getId();
        assertEquals("c.jpg", await(model.saveSharePic(context, id, "g1", "c.jpg", "0", "2")).getData().getImgs());
        // share_num 1 after two saves shows the second save replaced the first instead of adding
        // one.
        assertEquals(1, await(new ShareRecordModel().fetchShareStatistics(context)).getData().getShare_num());

        // Goods missing from the data give code 404.
        assertEquals(404, await(model.saveSharePic(context, "", "nope", "a.jpg", "1", "2")).getCode());
    }

    @Test
    public void historyIsFilteredByStatusAndDateAndPagedByTen() {
        ShareRecordModel model = new ShareRecordModel();
        List<String> statuses = model.getStatusFilters();

        // The first status filter is used as "all", so this month holds 13 records. Page 2 of ten
        // holds the last three, starting at r11.
        ShareHistoryListResponse page2 = await(model.fetchShareHistory(context, statuses.get(0), "2026-12", 2)).getData();
        assertEquals(13, page2.getTotal());
        assertEquals(3, page2.getList().size());
        assertEquals("r11", page2.getList().get(0).getId());

        ShareHistoryListResponse settled = await(model.fetchShareHistory(context, "已结算", "", 1)).getData();
        assertEquals(5, settled.getTotal());
        for (ShareHistoryListResponse.RecordBean r : settled.getList()) {
            assertEquals("已结算", r.getStatus());
        }
        assertEquals(2, await(model.fetchShareHistory(context, statuses.get(0), "2026-11", 1)).getData().getTotal());
        // A full day filter matches only record 14, the one dated day 04.
        assertEquals(1, await(model.fetchShareHistory(context, "已失效", "2026-11-04", 1)).getData().getTotal());
    }
}
