package com.dordarex.shoppingguide;

import static com.dordarex.shoppingguide.StandIn.texts;
import static com.dordarex.shoppingguide.StandIn.waitFor;

import android.view.ViewGroup;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.network.ShopApiFactory;
import com.dordarex.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import shopapi.ShopApiServer;

/**
 * The start command's host (README): the backend stand-in on the sample data, then the launcher
 * under Robolectric; prints what each tab shows. Not one of the tests: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static void settle() {
        long until = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void start() throws Exception {
        ShopApiServer server = ShopApiServer.start(new File("stubs/shop-api/sample-data.json"), 0);
        System.setProperty(ShopApiFactory.API_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) index.findViewById(R.id.index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).performClick();
            settle();
            System.out.println("== " + texts(bar.getChildAt(i)) + " shows: " + texts(index.findViewById(R.id.index_container)));
        }
        server.stop();
    }
}
