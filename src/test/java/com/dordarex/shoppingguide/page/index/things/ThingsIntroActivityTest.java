/*
 * Robolectric tests for ThingsIntroActivity started through its newIntent. Starting the activity
 * already records in IntroPrefs that the intro was shown. Each tap on the image steps through
 * three pictures, and the tap after the third finishes the activity. The skip text hides the intro
 * layout and finishes at once.
 */
package com.dordarex.shoppingguide.page.index.things;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.data.local.IntroPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThingsIntroActivityTest {

    private ThingsIntroActivity start() {
        Context ctx = RuntimeEnvironment.getApplication();
        // setup() runs through resume, so the first picture and the preference flag are set before
        // any tap.
        return Robolectric.buildActivity(ThingsIntroActivity.class, ThingsIntroActivity.newIntent(ctx)).setup().get();
    }

    private void tap(View view) {
        // ButterKnife's debounce lets the next tap through once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int shownImage(ThingsIntroActivity activity) {
        // The drawable's shadow reports the resource it was created from, so pictures are compared
        // by resource id.
        return shadowOf(activity.imgIntro.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapsStepThroughTheThreeImagesThenClose() {
        ThingsIntroActivity activity = start();
        assertTrue(activity.getSharedPreferences(IntroPrefs.PREFS, Context.MODE_PRIVATE)
                .getBoolean(IntroPrefs.KEY_THINGS_INTRO_SHOWN, false));
        assertEquals(R.mipmap.bg_intro_thing1, shownImage(activity));
        tap(activity.imgIntro);
        assertEquals(R.mipmap.bg_intro_thing2, shownImage(activity));
        tap(activity.imgIntro);
        assertEquals(R.mipmap.bg_intro_thing3, shownImage(activity));
        assertFalse(activity.isFinishing());
        tap(activity.imgIntro);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipClosesAtOnce() {
        ThingsIntroActivity activity = start();
        tap(activity.findViewById(R.id.tv_pass_intro));
        assertEquals(View.GONE, activity.layoutIntro.getVisibility());
        assertTrue(activity.isFinishing());
    }
}
