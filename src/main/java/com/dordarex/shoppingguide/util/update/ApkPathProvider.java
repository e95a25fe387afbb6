package com.dordarex.shoppingguide.util.update;

import com.dordarex.shoppingguide.ShoppingGuideApp;

import java.io.File;

/**
 * Where the downloaded update APK is kept.
 */
public class ApkPathProvider {

    public static String getApkFilePath() {
        return new File(ShoppingGuideApp.getContext().getCacheDir(), "update.apk").getAbsolutePath();
    }
}
