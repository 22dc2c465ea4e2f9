// Stand-in for PictureSelector 2.x com.luck.picture.lib.entity.LocalMedia (2.x API not served): one selected media file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Setting a compress or cut path also sets its flag here, where the library sets those flags with
 * separate setCompressed and setCut calls.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String cutPath;
    private String androidQToPath;
    private boolean compressed;
    private boolean cut;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
        this.androidQToPath = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = compressPath != null;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        this.cut = cutPath != null;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }
}
