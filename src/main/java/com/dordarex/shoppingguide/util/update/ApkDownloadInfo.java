/*
 * Carries the announced facts about one update APK as mutable fields. ApkInstaller.downloadApk
 * reads the download address and the md5: it fetches the file from the address and keeps it only
 * when the file's md5 matches.
 */
package com.dordarex.shoppingguide.util.update;

/**
 * An APK to download: file name, address, md5, version and whether the update is forced.
 */
public class ApkDownloadInfo {

    private String fileName;
    private String downloadUrl;
    private String fileMd5;
    private int versionCode;
    private boolean forceUpdate;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Compared without regard to case against the lowercase hex md5 of the downloaded file.
     */
    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
