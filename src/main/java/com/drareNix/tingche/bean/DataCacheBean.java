/*
 * Stores one cached entry (a url, the data text and a time string) as a row of the ORMLite table
 * dataCache, with one column per annotated field. It can also be passed between components as a
 * Parcelable. The parcel carries the three fields declared here in the order url, base, time, and
 * the CREATOR reads them back in that same order.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * url : 缓存数据的地址
 * base: 缓存的数据
 * time : 缓存时间
 */
@DatabaseTable(tableName = "dataCache")
public class DataCacheBean extends BaseModel implements Parcelable {

    /**
     * 缓存数据的url
     */
    @DatabaseField
    private String url;

    /**
     * 缓存数据
     */
    @DatabaseField
    private String base;

    /**
     * 缓存时间
     */
    @DatabaseField
    private String time;

    public String getBase() {
        return base;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeString(base);
        parcel.writeString(time);
    }

    public static final Parcelable.Creator<DataCacheBean> CREATOR = new Parcelable.Creator<DataCacheBean>() {
        @Override
        public DataCacheBean createFromParcel(Parcel in) {
            // Builds the bean with the no-argument constructor and assigns the private fields
            // directly, which the nested class may do. The read order must match writeToParcel
            // exactly.
            DataCacheBean bean = new DataCacheBean();
            bean.url = in.readString();
            bean.base = in.readString();
            bean.time = in.readString();
            return bean;
        }

        @Override
        public DataCacheBean[] newArray(int size) {
            return new DataCacheBean[size];
        }
    };
}
