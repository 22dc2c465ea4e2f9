package com.drareNix.tingche.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * File names from URLs, folder sizes and their display ("1.5MB"), and saving bytes to a file.
 */
public class FileSizeUtils {

    /** The last path segment of a URL or path, without query; "" for null. */
    public static String getFileName(String url) {
        if (url == null) return "";
        String u = url;
        int q = u.indexOf('?');
        if (q >= 0) u = u.substring(0, q);
        return u.substring(u.lastIndexOf('/') + 1);
    }

    /** Bytes of a file, or of every file under a folder; 0 when absent. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File f : children) size += getFolderSize(f);
        return size;
    }

    /** A size in bytes as B, KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5KB". */
    public static String formatSize(double size) {
        DecimalFormat f = new DecimalFormat("#.##");
        if (size < 1024) return f.format(size) + "B";
        if (size < 1024 * 1024) return f.format(size / 1024) + "KB";
        if (size < 1024L * 1024 * 1024) return f.format(size / 1024 / 1024) + "MB";
        return f.format(size / 1024 / 1024 / 1024) + "GB";
    }

    /** Writes bytes to dir/name (making dir) and returns the file; null when writing fails. */
    public static File saveBytes(byte[] bytes, String dir, String name) {
        File d = new File(dir);
        if (!d.exists()) d.mkdirs();
        File file = new File(d, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            ErrorHandler.getInstance().handle(e);
            return null;
        }
    }
}
