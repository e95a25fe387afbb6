package com.dordarex.shoppingguide.util.update;

import android.content.Context;

import com.dordarex.shoppingguide.model.db.Update_Info_Bean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Whether the update APK is already here: the kept file's md5 is the one announced.
 */
public class ApkFileChecker {

    public static boolean isApkDownloaded(Context context, Update_Info_Bean info) {
        File apk = new File(ApkPathProvider.getApkFilePath());
        return apk.isFile() && md5(apk).equalsIgnoreCase(info.getMd5_file());
    }

    /** Lowercase hex, or "" when the file cannot be read. */
    static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
