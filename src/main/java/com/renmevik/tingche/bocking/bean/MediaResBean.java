/*
 * Carries one media item: its URL, local file path, size, total time, type and an in-memory cover
 * bitmap. It implements Parcelable so it can pass between Android components. writeToParcel and
 * the Parcel constructor must write and read the same five fields in the same order, and CREATOR
 * relies on that.
 */
package com.renmevik.tingche.bocking.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.drareNix.tingche.bean.Keep;
import com.drareNix.tingche.bean.MediaRes;

/**
 * 多媒体信息
 */
@Keep
public class MediaResBean implements Parcelable {
    public String url;
    /**
     * The cover bitmap is never written to the parcel, so an instance rebuilt through CREATOR
     * always has coverImg set to null.
     */
    public Bitmap coverImg;
    public int totalTime;
    public long size;
    public String filePath;

    public static final int IMG = 0;
    /**
     * type defaults to IMG (0) and is visible within the package, and setType accepts any int.
     */
    int type = IMG;

    /**
     * 获取封面图
     */
    public Bitmap getCoverImg() {
        return coverImg;
    }

    /**
     * 获取文件地址
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 获取文件大小
     */
    public long getSize() {
        return size;
    }

    /**
     * 获取总时长
     */
    public int getTotalTime() {
        return totalTime;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverImg(Bitmap coverImg) {
        this.coverImg = coverImg;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dist, int i) {
        // The order is int, long, String, String, int. The Parcel constructor reads in exactly
        // this order, and changing one side alone shifts every later value.
        dist.writeInt(totalTime);
        dist.writeLong(size);
        dist.writeString(filePath);
        dist.writeString(url);
        dist.writeInt(type);
    }

    public static final Creator<MediaResBean> CREATOR = new Creator<MediaResBean>() {

        @Override
        public MediaResBean createFromParcel(Parcel source) {
            return new MediaResBean(source);
        }

        @Override
        public MediaResBean[] newArray(int size) {
            return new MediaResBean[size];
        }
    };

    public MediaResBean(){}

    public MediaResBean(Parcel source){
        totalTime = source.readInt();
        size = source.readLong();
        filePath = source.readString();
        url = source.readString();
        type = source.readInt();
    }
}
