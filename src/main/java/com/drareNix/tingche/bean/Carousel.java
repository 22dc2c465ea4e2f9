/*
 * Keep-annotated holder for two untyped image lists, one for advertising photos and one for the
 * carousel figures, each with a getter and a setter.
 */
package com.drareNix.tingche.bean;

import android.support.annotation.Keep;

import java.util.List;

/**
 * 功能:轮播
 */
@Keep
public class Carousel {

    /**
     * Elements are typed Object, so callers cast each entry; both lists are null until they are
     * set.
     */
    private List<Object> advertisingPhotoList;
    private List<Object> shufflingFigureList;

    public List<Object> getAdvertisingPhotoList() {
        return advertisingPhotoList;
    }

    public List<Object> getShufflingFigureList() {
        return shufflingFigureList;
    }

    public void setAdvertisingPhotoList(List<Object> advertisingPhotoList) {
        this.advertisingPhotoList = advertisingPhotoList;
    }

    public void setShufflingFigureList(List<Object> shufflingFigureList) {
        this.shufflingFigureList = shufflingFigureList;
    }
}
