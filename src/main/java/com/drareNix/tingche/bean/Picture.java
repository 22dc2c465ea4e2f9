/*
 * Holds an upload file name and path as two strings with plain accessors; PictureBean declares the
 * same two fields and accessors, so either carries the same data.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class Picture {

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
