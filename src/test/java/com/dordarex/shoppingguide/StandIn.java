package com.dordarex.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordarex.shoppingguide.manager.UserManager;
import com.dordarex.shoppingguide.network.ShopApiFactory;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import shopapi.ShopApiServer;

/**
 * Test support: the backend stand-in on data the test writes, the seeded user, and waiting for
 * work that the app posts back to the main looper.
 */
public final class StandIn {

    private StandIn() {
    }

    public static ShopApiServer serve(String json) throws IOException {
        File file = File.createTempFile("shop-data", ".json");
        // The temporary data file is removed when the JVM exits, so repeated serve calls leave no
        // files behind.
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Port 0 is passed in and the port actually bound is read back from port() to build the
        // URL.
        ShopApiServer server = ShopApiServer.start(file, 0);
        System.setProperty(ShopApiFactory.API_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public static void logIn(Context context, String userId) {
        // commit() writes synchronously, unlike apply(), so the id is stored before the test's
        // next line runs code that reads it.
        context.getSharedPreferences(UserManager.PREFS, Context.MODE_PRIVATE)
                .edit().putString(UserManager.KEY_USER_ID, userId).commit();
    }

    /** Runs the main looper until the condition holds (at most ten seconds). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // Idles once before the first check so work already queued on the main looper runs even
        // when the condition is checked at once.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The sleep gives background threads such as network calls time to finish and post
                // back before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static <T> T await(Observable<T> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        // onNext and onError both store into the same reference, so a Throwable stands for failure
        // and any other value for success. The loop ends on the first stored value, and a later
        // onNext can still overwrite it.
        observable.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Only the root's own visibility is checked, not its parents'. A hidden or gone root drops
        // its whole subtree.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty TextViews are skipped. A Button is a TextView, so its label is included.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
