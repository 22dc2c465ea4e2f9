// Stand-in for the AMap map SDK's BitmapDescriptor: a marker/icon image, held as a Bitmap or a drawable resource id.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Holds either a ready Bitmap or a resource id. For a resource, the first call to getBitmap,
 * getWidth or getHeight draws the drawable into an ARGB_8888 bitmap at its intrinsic size, at
 * least 1 by 1, and keeps it. Until that load succeeds, width and height stay 0.
 */
public final class BitmapDescriptor implements Cloneable {
    private Bitmap bitmap;
    private final int resourceId;
    private int width;
    private int height;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resourceId = 0;
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
    }

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource this icon came from, or 0. */
    int getResourceId() {
        return resourceId;
    }

    public Bitmap getBitmap() {
        if (bitmap == null && resourceId != 0) load();
        return bitmap;
    }

    public int getWidth() {
        if (bitmap == null && resourceId != 0) load();
        return width;
    }

    public int getHeight() {
        if (bitmap == null && resourceId != 0) load();
        return height;
    }

    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }

    @Override
    public BitmapDescriptor clone() {
        if (resourceId != 0 && bitmap == null) return new BitmapDescriptor(resourceId);
        return new BitmapDescriptor(bitmap == null ? null : bitmap.copy(bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig(), true));
    }

    /** Draws the resource with the application's resources (found through ActivityThread, as the factory has no Context). */
    private synchronized void load() {
        if (bitmap != null) return;
        Context context = BitmapDescriptorFactory.appContext();
        if (context == null) return;
        Drawable d = context.getResources().getDrawable(resourceId, context.getTheme());
        int w = Math.max(1, d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 1);
        int h = Math.max(1, d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 1);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(b));
        bitmap = b;
        width = w;
        height = h;
    }
}
