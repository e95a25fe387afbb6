/*
 * Downloads the update APK with OkHttp on an IO thread, checks its md5 and opens the package
 * installer on the main thread. downloadApk writes to the path that ApkPathProvider gives and
 * compares ApkFileChecker.md5 with the announced value. On a match it calls installApk, which
 * exposes the file through a FileProvider content URI. A failed download or an md5 mismatch ends
 * in a toast instead.
 */
package com.dordarex.shoppingguide.util.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.widget.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the update APK and hands it to the device's package installer.
 */
public class ApkInstaller {

    /**
     * Must be the authority of a FileProvider declared for the app whose paths cover the cache
     * directory; otherwise getUriForFile fails.
     */
    public static final String AUTHORITY = "com.dataoke.shoppingguide.app423371.fileprovider";

    public static void installApk(Activity activity, String path) {
        Uri apk = FileProvider.getUriForFile(activity, AUTHORITY, new File(path));
        // The read grant lets the installer open the content URI, and NEW_TASK starts the
        // installer in a task of its own.
        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Downloads in the background to the kept path, then installs when its md5 is the announced
     * one; a mismatch deletes the file and says so.
     */
    public static void downloadApk(Activity activity, FragmentManager fragmentManager, ApkDownloadInfo info) {
        File target = new File(ApkPathProvider.getApkFilePath());
        // fromCallable runs the download only when it is subscribed, and subscribeOn moves that
        // work to an IO thread.
        Observable.fromCallable(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(info.getDownloadUrl()).build()).execute();
                 InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // The try block has closed the streams by this point, so the whole file is hashed; a
            // file that cannot be read hashes to "" and fails the check.
            return ApkFileChecker.md5(target).equalsIgnoreCase(info.getFileMd5());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verified -> {
                    if (verified) {
                        installApk(activity, target.getAbsolutePath());
                    } else {
                        target.delete();
                        ToastUtil.showToast(activity.getString(R.string.update_apk_md5_mismatch));
                    }
                }, error -> ToastUtil.showToast(activity.getString(R.string.update_apk_download_failed)));
    }
}
