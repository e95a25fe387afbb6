package com.dordarex.shoppingguide.page.comments;

import static com.dordarex.shoppingguide.StandIn.texts;
import static com.dordarex.shoppingguide.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.StandIn;
import com.dordarex.shoppingguide.network.ShopApiFactory;
import com.dordarex.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsCommentsActivityTest {

    /**
     * Goods t1 has two comments and one question, t2 has neither, and t3 has one comment with no
     * tags and no question. The two t1 comments share one tag, so that tag counts twice and there
     * are five distinct tags in total.
     */
    private static final String DATA = "{\"goods\":[{\"id\":\"1\",\"tb_id\":\"t1\"},{\"id\":\"2\",\"tb_id\":\"t2\"},{\"id\":\"3\",\"tb_id\":\"t3\"}],"
            + "\"comments\":["
            + "{\"tb_id\":\"t1\",\"nick\":\"ann\",\"content\":\"keeps warm all day\",\"date\":\"2026-12-01\","
            + "\"tags\":[\"keeps the tea hot for the whole working day\",\"solid build quality and a tight lid\",\"fast delivery right to the door\"]},"
            + "{\"tb_id\":\"t1\",\"nick\":\"bob\",\"content\":\"well made\",\"date\":\"2026-12-02\","
            + "\"tags\":[\"solid build quality and a tight lid\",\"nice colour choice for the office\",\"good value for money at this price\"]},"
            + "{\"tb_id\":\"t3\",\"nick\":\"cid\",\"content\":\"fine\",\"date\":\"2026-12-03\"}],"
            + "\"questions\":[{\"tb_id\":\"t1\",\"nick\":\"dee\",\"content\":\"can it hold boiling water?\",\"date\":\"2026-12-04\"}]}";

    /**
     * retryAndRefreshLoadAgain replaces this field after stopping the earlier server itself, so
     * tearDown only has the latest one left to stop.
     */
    private ShopApiServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private GoodsDetailsCommentsActivity open(String tbId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsCommentsActivity.class)
                .putExtra(GoodsDetailsCommentsActivity.EXTRA_TB_ID, tbId);
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached when it returns.
        return Robolectric.buildActivity(GoodsDetailsCommentsActivity.class, intent).setup().get();
    }

    /**
     * Returns the first attached fragment of the given type, and the cast follows the isInstance
     * check. It fails the test when no such fragment is attached.
     */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F page(GoodsDetailsCommentsActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static int icon(ImageView view) {
        // Reads, through the Robolectric shadow, the resource id the current drawable was built
        // from, so icons can be compared by resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void commentsShowWithKeywordHeaderAndEndFooter() throws Exception {
        server = StandIn.serve(DATA);
        FragmentComments comments = page(open("t1"), FragmentComments.class);
        GoodsCommentsAdapter adapter = (GoodsCommentsAdapter) comments.swipeTarget.getAdapter();
        // The wait is on the adapter's data, which holds the two t1 comments.
        waitFor(() -> adapter.getData().size() == 2);

        assertEquals(View.GONE, comments.load_status_view.getVisibility());
        // The one header is the keyword row.
        assertEquals(1, adapter.getHeaderLayoutCount());
        View list = comments.swipeTarget;
        // containsAll ignores order. It checks for the shared tag with its count of two, both
        // comments, and the end footer text "没有更多评论了".
        assertTrue(texts(list).containsAll(java.util.Arrays.asList(
                "solid build quality and a tight lid(2)", "ann", "keeps warm all day", "bob", "well made", "没有更多评论了")));

        // These views are found inside the list because the header is a row of the RecyclerView.
        RecyclerView single = list.findViewById(R.id.rv_single_line_comments);
        RecyclerView all = list.findViewById(R.id.rv_comments);
        ImageView arrow = list.findViewById(R.id.btn_arrow);
        assertEquals(View.VISIBLE, single.getVisibility());
        assertEquals(View.GONE, all.getVisibility());
        assertEquals(R.drawable.view_arrow_black_down, icon(arrow));
        // Tapping the arrow swaps the single-line tag row for the full tag list and flips the
        // arrow icon.
        arrow.performClick();
        // Five children are the five distinct tags of t1.
        StandIn.waitFor(() -> all.getChildCount() == 5);
        assertEquals(View.GONE, single.getVisibility());
        assertEquals(R.drawable.view_arrow_black_up, icon(arrow));
        // the five tags do not fit one row: they wrap
        assertNotEquals(all.getChildAt(0).getTop(), all.getChildAt(4).getTop());
        assertTrue(all.getHeight() > single.getHeight());
        // A second tap collapses the list back to the single line.
        arrow.performClick();
        assertEquals(View.VISIBLE, single.getVisibility());
        assertEquals(R.drawable.view_arrow_black_down, icon(arrow));
    }

    @Test
    public void retryAndRefreshLoadAgain() throws Exception {
        // No server listens on port 1, so the first load fails and the error state with its retry
        // button is shown.
        System.setProperty(ShopApiFactory.API_URL_PROPERTY, "http://127.0.0.1:1/");
        FragmentComments comments = page(open("t1"), FragmentComments.class);
        GoodsCommentsAdapter adapter = (GoodsCommentsAdapter) comments.swipeTarget.getAdapter();
        // The button is looked up before the wait because it is part of the status view even while
        // hidden. isShown is true only once it and all its ancestors are visible.
        Button retry = retryButton(comments.load_status_view);
        waitFor(() -> retry.isShown());
        assertEquals(0, adapter.getData().size());

        // The server is started before retry is tapped so the retried request has somewhere to go.
        server = StandIn.serve(DATA);
        retry.performClick();
        waitFor(() -> adapter.getData().size() == 2);

        // With the server stopped, a refresh has to end its refreshing state and bring back the
        // error view with retry.
        server.stop();
        comments.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !comments.swipeToLoadLayout.isRefreshing() && retry.isShown());
        // The new server binds a new port, and serve updates the property to match.
        server = StandIn.serve(DATA);
        comments.swipeToLoadLayout.setRefreshing(true);
        // This is checked before any looper run, so it shows the refresh is still in progress.
        assertTrue(comments.swipeToLoadLayout.isRefreshing());
        waitFor(() -> !comments.swipeToLoadLayout.isRefreshing());
        assertEquals(2, adapter.getData().size());
        // After a successful refresh there are two comments and a single header, not a second
        // header added on top.
        assertEquals(1, adapter.getHeaderLayoutCount());
    }

    /**
     * Depth-first search for the first Button. The loop stops once one is found, and the method
     * returns null when there is none.
     */
    private static Button retryButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        Button found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = retryButton(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    @Test
    public void noKeywordsMeansNoHeaderAndNoCommentsMeansEmptyState() throws Exception {
        server = StandIn.serve(DATA);
        FragmentComments comments = page(open("t3"), FragmentComments.class);
        GoodsCommentsAdapter adapter = (GoodsCommentsAdapter) comments.swipeTarget.getAdapter();
        // The one t3 comment has no tags.
        waitFor(() -> adapter.getData().size() == 1);
        // With no tags there is no header row.
        assertEquals(0, adapter.getHeaderLayoutCount());

        // t2 has no comments. A second activity is opened while the first one stays alive.
        FragmentComments none = page(open("t2"), FragmentComments.class);
        waitFor(() -> none.load_status_view.getVisibility() == View.VISIBLE && texts(none.load_status_view).contains("暂无数据"));
        // The empty state adds no rows, not even a header or footer.
        assertEquals(0, none.swipeTarget.getAdapter().getItemCount());
    }

    @Test
    public void questionsLoadWhenOpenedAndATapOpensTheDetail() throws Exception {
        server = StandIn.serve(DATA);
        GoodsDetailsCommentsActivity activity = open("t1");
        FragmentGoodsQuestionList questions = page(activity, FragmentGoodsQuestionList.class);
        waitFor(() -> texts(questions.swipeTarget).contains("can it hold boiling water?"));
        assertEquals(View.GONE, questions.load_status_view.getVisibility());

        questions.swipeTarget.findViewById(R.id.layout_question).performClick();
        // An always-true condition just idles the main looper once, so the fragment change posted
        // by the tap runs.
        StandIn.waitFor(() -> true);
        assertTrue(page(activity, FragmentGoodsQuestionDetail.class).isVisible());

        questions.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !questions.swipeToLoadLayout.isRefreshing());

        // t3 has no questions, so the list shows the empty-state text and not the t1 question.
        FragmentGoodsQuestionList empty = page(open("t3"), FragmentGoodsQuestionList.class);
        waitFor(() -> texts(empty.load_status_view).contains("暂无数据"));
        assertFalse(texts(empty.swipeTarget).contains("can it hold boiling water?"));

        // an unknown goods: the error state with its retry
        FragmentGoodsQuestionList unknown = page(open("t9"), FragmentGoodsQuestionList.class);
        // t9 is not among the goods, so the load fails and retry is shown.
        waitFor(() -> retryButton(unknown.load_status_view).isShown());
    }
}
