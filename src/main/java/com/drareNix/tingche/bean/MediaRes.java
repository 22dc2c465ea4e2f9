/*
 * Describes one media file: its path, size, total time, url, an int type and an optional cover
 * Bitmap. The data fields are public and also exposed through getters and setters. Parcelling
 * writes totalTime, size, filePath, url and type in that order, and the Parcel constructor reads
 * them back in the same order. coverImg is not parcelled, so an unparcelled copy always has a null
 * cover.
 */
package com.drareNix.tingche.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

@Keep
public class MediaRes implements Parcelable{
    /**
     * The only type constant defined, and the default for type.
     */
    public static final int IMG = 0;

    public String filePath;

    public long size;

    public int totalTime;

    public String url;

    /**
     * Package-private, unlike the other fields. Outside code reaches it through getType and
     * setType, and it starts as IMG.
     */
    int type = IMG;

    /**
     * Not written to the parcel. A copy made through CREATOR has it null until setCoverImg is
     * called.
     */
    public Bitmap coverImg;

    public MediaRes(){

    }

    /**
     * Reads int, long, string, string, int, matching writeToParcel. size must stay readLong
     * because it was written as a long.
     */
    public MediaRes(Parcel in) {
        totalTime = in.readInt();
        size = in.readLong();
        filePath = in.readString();
        url = in.readString();
        type = in.readInt();
    }

    public Bitmap getCoverImg() {
        return coverImg;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getSize() {
        return size;
    }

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
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout the Parcel constructor mirrors. Adding coverImg or
        // another field means extending both.
        dest.writeInt(totalTime);
        dest.writeLong(size);
        dest.writeString(filePath);
        dest.writeString(url);
        dest.writeInt(type);
    }

    public static final Creator<MediaRes> CREATOR = new Creator<MediaRes>() {
        @Override
        public MediaRes createFromParcel(Parcel source) {
            return readMediaRes(source);
        }

        @Override
        public MediaRes[] newArray(int size) {
            return newMediaResArray(size);
        }

        public MediaRes readMediaRes(Parcel source){
            // Goes through the public Parcel constructor, so the read order lives there.
            return new MediaRes(source);
        }

        public MediaRes[] newMediaResArray(int size){
            return new MediaRes[size];
        }
    };
}
