package com.dordarex.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context for code that is handed none.
 */
public class ShoppingGuideApp extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
