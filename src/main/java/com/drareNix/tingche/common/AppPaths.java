package com.drareNix.tingche.common;

import android.content.Context;

import java.io.File;

/**
 * Folders of the older screens, each ending in "/", under the app's external files folder (or its
 * internal one when there is none); the cache under the matching cache folder. Downloaded APKs go
 * to root/apk/, the folder the newer DownloadTask writes to. Set by init at start.
 */
public class AppPaths {

    public static String ROOT;
    public static String apkDir, downloadDir, DOWNLOAD_PATH;
    public static String imageDir, IMAGE_DIR;
    public static String photoDir, PHOTO_DIR;
    public static String CACHE_PATH;
    public static String WATCHER_DIR, USER_DIR, ORDER_DIR, MARKET_DIR, CONFIG_DIR;

    public static void init(Context context) {
        File ext = context.getExternalFilesDir(null);
        File cache = context.getExternalCacheDir();
        ROOT = (ext != null ? ext : context.getFilesDir()).getAbsolutePath() + "/";
        String c = (cache != null ? cache : context.getCacheDir()).getAbsolutePath() + "/";
        apkDir = downloadDir = DOWNLOAD_PATH = ROOT + "apk/";
        imageDir = IMAGE_DIR = ROOT + "image/";
        photoDir = PHOTO_DIR = ROOT + "photo/";
        CACHE_PATH = c + "glide/";
        WATCHER_DIR = ROOT + "watcher/";
        USER_DIR = ROOT + "user/";
        ORDER_DIR = ROOT + "order/";
        MARKET_DIR = ROOT + "market/";
        CONFIG_DIR = ROOT + "config/";
    }
}
