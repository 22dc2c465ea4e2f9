// Stand-in for PictureSelector 2.x com.luck.picture.lib.PictureSelectionModel (2.x API not served): collects the options;
// forResult starts no picker, since the gallery and camera are device UI.
package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Stores each option in a field and returns itself for chaining, but no code here reads the fields
 * back, so the options change nothing, unlike the library, where they shape the picker.
 */
public class PictureSelectionModel {

    final Activity activity;
    final int chooseMode;
    final boolean camera;
    int imageSpanCount = 4;
    boolean previewImage = true;
    boolean showCamera = true;
    String outputCameraPath;
    int aspectRatioX;
    int aspectRatioY;
    boolean rotateEnabled = true;
    ImageEngine imageEngine;
    int minimumCompressSize;
    int selectionMode = PictureConfig.MULTIPLE;
    int maxSelectNum = 9;
    boolean enableCrop;
    boolean compress;

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        this.activity = activity;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        this.imageSpanCount = count;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean enable) {
        this.previewImage = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        this.showCamera = enable;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        this.outputCameraPath = path;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        this.rotateEnabled = enable;
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        this.selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        this.maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        this.enableCrop = enable;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        this.compress = enable;
        return this;
    }

    /** Would open the picker for requestCode; there is no gallery or camera here, so nothing starts. */
    public void forResult(int requestCode) {
    }
}
