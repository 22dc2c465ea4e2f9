/*
 * Groups settings for rendering into a Bitmap: a pixel config, a width and height, a float quality
 * and an int off-screen size. Each is read and written through a plain getter and setter.
 */
package com.drareNix.tingche.bean;

import android.graphics.Bitmap;
import androidx.annotation.Keep;

@Keep
public class PdfRendererParams {


    /**
     * Starts as ARGB_8888 even though DEFAULT_CONFIG is declared below it, because static fields
     * are initialized when the class loads, before any instance field initializer runs.
     */
    private Bitmap.Config config = DEFAULT_CONFIG;
    /**
     * width, height and offScreenSize default to 0 and renderQuality to 0.0f until set; no setter
     * enforces a range.
     */
    private int width;
    private int height;
    private float renderQuality;
    private int offScreenSize;

    private static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    public Bitmap.Config getConfig() {
        return config;
    }

    public int getHeight() {
        return height;
    }

    public int getOffScreenSize() {
        return offScreenSize;
    }

    public float getRenderQuality() {
        return renderQuality;
    }

    public int getWidth() {
        return width;
    }

    public void setConfig(Bitmap.Config config) {
        this.config = config;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOffScreenSize(int offScreenSize) {
        this.offScreenSize = offScreenSize;
    }

    public void setRenderQuality(float renderQuality) {
        this.renderQuality = renderQuality;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
