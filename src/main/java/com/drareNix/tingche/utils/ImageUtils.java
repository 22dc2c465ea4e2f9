package com.drareNix.tingche.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.common.AppPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photos taken or picked for upload: how far a photo is turned (from its EXIF orientation), a
 * smaller upright JPEG copy of it in AppPaths.IMAGE_DIR, and telling the gallery about a file.
 * <p>
 * The "turns" are the quarter turns by which the stored picture is turned counter-clockwise from
 * upright, so rotating it by -90 × turns degrees shows it upright (EXIF "rotate 90" gives 3,
 * "rotate 180" 2, "rotate 270" 1, anything else 0).
 */
public class ImageUtils {

    public static int getRotationTurns(String path) {
        int degrees;
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
        } catch (IOException e) {
            degrees = 0;
        }
        return (4 - degrees / 90) % 4;
    }

    public static int getRotationDegree(String path) {
        return getRotationTurns(path);
    }

    public static int readPictureDegree(String path) {
        return getRotationTurns(path);
    }

    public static int getOrientation(String path) {
        return getRotationTurns(path);
    }

    public static int getBitmapDegree(String path) {
        return getRotationTurns(path);
    }

    /**
     * A JPEG copy (quality 80) of the picture at path, scaled down to fit maxWidth × maxHeight and
     * rotated by angle degrees, in AppPaths.IMAGE_DIR; an IllegalArgumentException when path is
     * not a readable picture.
     */
    public static File compressAndRotate(String path, int maxWidth, int maxHeight, int angle) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IllegalArgumentException("not a picture: " + path);
        int sample = 1;
        while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(path, o);
        if (bmp == null) throw new IllegalArgumentException("not a picture: " + path);
        float scale = Math.min(1f, Math.min(maxWidth / (float) bmp.getWidth(), maxHeight / (float) bmp.getHeight()));
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        if (angle % 360 != 0) m.postRotate(angle);
        Bitmap out = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
        File dir = new File(AppPaths.IMAGE_DIR == null ? System.getProperty("java.io.tmpdir") : AppPaths.IMAGE_DIR);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    public static File rotateAndCompress(String path, int maxWidth, int maxHeight, int angle) {
        return compressAndRotate(path, maxWidth, maxHeight, angle);
    }

    public static File scaleAndRotate(String path, int maxWidth, int maxHeight, int angle) {
        return compressAndRotate(path, maxWidth, maxHeight, angle);
    }

    public static File compressImage(String path, int maxWidth, int maxHeight, int angle) {
        return compressAndRotate(path, maxWidth, maxHeight, angle);
    }

    /** Fitted into size × size and turned upright by its EXIF orientation. */
    public static File compressImage(String path, int size) {
        return compressAndRotate(path, size, size, -90 * getRotationTurns(path));
    }

    public static File compress(String path, int size) {
        return compressImage(path, size);
    }

    /** Tells the gallery (media scanner) about the file. */
    public static void scanFile(File file) {
        Context c = AppContext.getInstance().getContext();
        if (c == null || file == null) return;
        c.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public static void notifyGallery(File file) {
        scanFile(file);
    }

    public static void processFile(File file) {
        scanFile(file);
    }

    public static void prepareFile(File file) {
        scanFile(file);
    }
}
