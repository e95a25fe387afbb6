/*
 * Robolectric tests for ThingPickFragment hosted directly in a plain FragmentActivity. The served
 * goods put twelve items in category c1, one in c2 and none in c3. The fragment builds one
 * ThingPickSubFragment page per child category, plus a tab strip, a chooser grid and a float
 * button. The tests read pages through the child fragment manager and count each page's adapter
 * data.
 */
package com.dordarex.shoppingguide.page.index.things;

import static com.dordarex.shoppingguide.StandIn.texts;
import static com.dordarex.shoppingguide.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordarex.shoppingguide.StandIn;
import com.dordarex.shoppingguide.page.list.adapter.GoodsListAdapter;
import com.dtk.lib_base.entity.ThingsCategoryBean.CategoriesBean.ChildBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
public class ThingPickFragmentTest {

    private ShopApiServer server;

    @Before
    public void setUp() throws Exception {
        // Twelve tops is more than the first page of ten, so scrolling has a second page to load.
        // Each top ends in a comma and the shoe closes the list without one.
        StringBuilder goods = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            goods.append(String.format("{\"id\":\"t%d\",\"title\":\"top %d\",\"price\":\"1\",\"sales\":1,\"pic\":\"\",\"things_cid\":\"c1\"},", i, i));
        }
        goods.append("{\"id\":\"s1\",\"title\":\"shoe\",\"price\":\"1\",\"sales\":1,\"pic\":\"\",\"things_cid\":\"c2\"}");
        server = StandIn.serve("{\"goods\":[" + goods + "]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ThingPickFragment show(ArrayList<ChildBean> children) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ThingPickFragment pick = ThingPickFragment.newInstance("p1", children);
        // commitNow attaches the fragment synchronously. The following wait lets the posted work
        // that loads the first pages run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pick).commitNow();
        waitFor(() -> true);
        return pick;
    }

    private static ArrayList<ChildBean> children() {
        return new ArrayList<>(Arrays.asList(new ChildBean("c1", "Tops"), new ChildBean("c2", "Shoes"), new ChildBean("c3", "Bags")));
    }

    private static int goodsCount(ThingPickSubFragment page) {
        RecyclerView list = page.getView().findViewById(com.dataoke.shoppingguide.app423371.R.id.swipe_target);
        // Counts the adapter's data rather than laid-out rows, so it also includes items not yet
        // on screen.
        return ((GoodsListAdapter) list.getAdapter()).getData().size();
    }

    private static ThingPickSubFragment page(ThingPickFragment pick, int position) {
        // Assumes the child fragments are listed in page order.
        return (ThingPickSubFragment) pick.getChildFragmentManager().getFragments().get(position);
    }

    @Test
    public void tabsSelectPagesOfTheChildrensGoods() {
        ThingPickFragment pick = show(children());
        assertTrue(texts(pick.magicIndicator).containsAll(Arrays.asList("Tops", "Shoes", "Bags")));
        assertEquals(3, pick.viewpager.getAdapter().getCount());
        ThingPickSubFragment tops = page(pick, 0);
        // Tops fills its first page with ten items, Shoes has its single item, and Bags has none,
        // so it shows the empty text 暂无数据.
        waitFor(() -> goodsCount(tops) == 10);
        waitFor(() -> goodsCount(page(pick, 1)) == 1);
        waitFor(() -> texts(page(pick, 2).getView()).contains("暂无数据"));
        // the float button: hidden at the top, counting only the shown page (Tops: 12, not Shoes' 1)
        assertEquals(View.GONE, pick.relativeFloatBtn.getVisibility());
        assertEquals("12", pick.tvFloatBtnNumTotal.getText().toString());

        RecyclerView list = tops.getView().findViewById(com.dataoke.shoppingguide.app423371.R.id.swipe_target);
        // Reaching row 9, the last of the first page, triggers loading the remaining two tops.
        list.scrollToPosition(9);
        waitFor(() -> goodsCount(tops) == 12);
        assertEquals("12", pick.tvFloatBtnNumTotal.getText().toString());
        assertEquals(View.VISIBLE, pick.relativeFloatBtn.getVisibility());
        pick.linearFloatBtnToTop.performClick();
        // Scrolling back to the top is done once the list can no longer scroll up.
        waitFor(() -> !list.canScrollVertically(-1));
        waitFor(() -> pick.relativeFloatBtn.getVisibility() == View.GONE);

        // a tab (the title views sit in the navigator's row) selects its page
        View shoesTab = ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) pick.magicIndicator
                .getChildAt(0)).getChildAt(0)).getChildAt(0)).getChildAt(1);
        shoesTab.performClick();
        assertEquals(1, pick.viewpager.getCurrentItem());
    }

    @Test
    public void chooserGridSelectsAPageAndClosesOrToastsWithoutChildren() {
        ThingPickFragment pick = show(children());
        pick.img_arrow.performClick();
        assertEquals(View.VISIBLE, pick.user_pop_choice_things_category.getVisibility());
        waitFor(() -> pick.recycleView.getChildCount() == 3);
        // The chooser shows the three children in four columns. Tapping the third child selects
        // page 2 and closes the chooser.
        assertEquals(4, ((android.support.v7.widget.GridLayoutManager) pick.recycleView.getLayoutManager()).getSpanCount());
        pick.recycleView.getChildAt(2).performClick();
        assertEquals(2, pick.viewpager.getCurrentItem());
        assertEquals(View.GONE, pick.user_pop_choice_things_category.getVisibility());
        pick.img_arrow.performClick();
        waitFor(() -> true);
        pick.imgPopArrowChoice.performClick();
        assertEquals(View.GONE, pick.user_pop_choice_things_category.getVisibility());

        // With no children the arrow opens nothing and only shows a toast.
        ThingPickFragment empty = show(new ArrayList<>());
        empty.img_arrow.performClick();
        assertEquals("暂无筛选数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, empty.user_pop_choice_things_category.getVisibility());
    }
}
