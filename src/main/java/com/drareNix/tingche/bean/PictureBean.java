/*
 * Has the same two fields and accessors as Picture: an upload file name and path, stored and
 * returned unchanged, each null until its setter is called.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class PictureBean {

    private String upfileFileName;
    private String upfileFilePath;

    public String getUpfileFileName() {
        return upfileFileName;
    }

    public String getUpfileFilePath() {
        return upfileFilePath;
    }

    public void setUpfileFileName(String upfileFileName) {
        this.upfileFileName = upfileFileName;
    }

    public void setUpfileFilePath(String upfileFilePath) {
        this.upfileFilePath = upfileFilePath;
    }
}
