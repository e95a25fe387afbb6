/*
 * Records in the "intro_prefs" SharedPreferences file whether the things introduction has been
 * shown.
 */
package com.dordarex.shoppingguide.data.local;

import android.content.Context;

import com.dordarex.shoppingguide.ShoppingGuideApp;

/**
 * Which introduction screens have been shown, kept in SharedPreferences.
 */
public class IntroPrefs {

    public static final String PREFS = "intro_prefs";
    public static final String KEY_THINGS_INTRO_SHOWN = "things_intro_shown";

    public static void setThingsIntroShown(boolean shown) {
        // Goes through the context ShoppingGuideApp keeps, which stays null until its onCreate
        // runs; apply writes in the background and returns at once.
        ShoppingGuideApp.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_THINGS_INTRO_SHOWN, shown).apply();
    }
}
