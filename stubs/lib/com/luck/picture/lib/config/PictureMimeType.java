// Stand-in for PictureSelector 2.x com.luck.picture.lib.config.PictureMimeType (2.x API not served).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
