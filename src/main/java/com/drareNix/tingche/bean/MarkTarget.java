/*
 * Destination history record that ORMLite stores in table tb_Target and that can be passed as a
 * Parcelable. It keeps an int id, a poiItem string and a createTime string. writeToParcel writes
 * those three in order. The CREATOR rebuilds the object through the no-arg constructor and assigns
 * the private fields directly, which works because the anonymous class is nested inside
 * MarkTarget.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 目的地记录数据库实体类
 */
@DatabaseTable(tableName = "tb_Target")
public class MarkTarget extends BaseModel implements Parcelable {
    @DatabaseField
    private int targetid;
    /**
     * Held as a String column, so any PoiItem object has to be serialized into it and parsed back
     * by callers.
     */
    @DatabaseField
    private String poiItem;
    @DatabaseField
    private String createTime;

    /**
     * The public no-arg constructor is what ORMLite and createFromParcel both use to create
     * instances.
     */
    public MarkTarget() {
        super();
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPoiItem() {
        return poiItem;
    }

    public int getTargetid() {
        return targetid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPoiItem(String poiItem) {
        this.poiItem = poiItem;
    }

    public void setTargetid(int targetid) {
        this.targetid = targetid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, string, string. createFromParcel reads the same three values in the
        // same order.
        dest.writeInt(targetid);
        dest.writeString(poiItem);
        dest.writeString(createTime);
    }

    public static final Parcelable.Creator<MarkTarget> CREATOR = new Parcelable.Creator<MarkTarget>() {
        @Override
        public MarkTarget createFromParcel(Parcel in) {
            // Assigns the fields directly instead of through the setters. The effect is the same,
            // since the setters only assign.
            MarkTarget target = new MarkTarget();
            target.targetid = in.readInt();
            target.poiItem = in.readString();
            target.createTime = in.readString();
            return target;
        }

        @Override
        public MarkTarget[] newArray(int size) {
            return new MarkTarget[size];
        }
    };
}
