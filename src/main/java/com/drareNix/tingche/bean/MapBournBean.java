/*
 * Saved route record that ORMLite stores in table bourn_t and that can also be passed as a
 * Parcelable. Its three place fields hold PoiItem objects serialized to strings by ResponseParser.
 * The public constructor pre-fills currentPoiItem with a PoiItem built from startPoiId.
 * writeToParcel and the private Parcel constructor move the same seven fields in the same order.
 * Unparcelling goes through the private constructor, so it skips that pre-fill and takes every
 * field from the parcel.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;
import com.drareNix.tingche.utils.ResponseParser;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bourn_t")
public class MapBournBean extends BaseModel implements Parcelable{
    /**
     * Column holding an int id. It is the first value written to and read from the parcel, and
     * uses writeInt/readInt rather than string calls.
     */
    @DatabaseField
    private int bournId;

    @DatabaseField
    private String currentPoiItem;
    @DatabaseField
    private String pointPoiItem;
    @DatabaseField
    private String targetPoiItem;
    @DatabaseField
    private String createTime;
    /**
     * This initializer runs before the constructor body, so the PoiItem built there already sees
     * this id. The Parcel constructor later overwrites it with whatever was parcelled.
     */
    @DatabaseField
    private String startPoiId = "WDPOITEM";
    @DatabaseField
    private String endPoiId;

    public MapBournBean() {
        // Builds a PoiItem whose id is startPoiId, with no LatLonPoint and the title 我的位置.
        PoiItem item = new PoiItem(startPoiId, null, "我的位置", "");
        // Stored as a serialized string because the column type is String. ORMLite creates rows
        // through this no-arg constructor, so this default is written first and then replaced by
        // the stored column value.
        currentPoiItem = ResponseParser.getInstance().serialize(item);
    }

    public int getBournId() {
        return bournId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentPoiItem() {
        return currentPoiItem;
    }

    public String getEndPoiId() {
        return endPoiId;
    }

    public String getPointPoiItem() {
        return pointPoiItem;
    }

    public String getStartPoiId() {
        return startPoiId;
    }

    public String getTargetPoiItem() {
        return targetPoiItem;
    }

    public void setBournId(int bournId) {
        this.bournId = bournId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentPoiItem(String currentPoiItem) {
        this.currentPoiItem = currentPoiItem;
    }

    public void setEndPoiId(String endPoiId) {
        this.endPoiId = endPoiId;
    }

    public void setPointPoiItem(String pointPoiItem) {
        this.pointPoiItem = pointPoiItem;
    }

    public void setStartPoiId(String startPoiId) {
        this.startPoiId = startPoiId;
    }

    public void setTargetPoiItem(String targetPoiItem) {
        this.targetPoiItem = targetPoiItem;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is one int followed by six strings. The private constructor must read
        // them in exactly this order.
        dest.writeInt(bournId);
        dest.writeString(currentPoiItem);
        dest.writeString(pointPoiItem);
        dest.writeString(targetPoiItem);
        dest.writeString(createTime);
        dest.writeString(startPoiId);
        dest.writeString(endPoiId);
    }

    /**
     * Does not chain to the public constructor, so no PoiItem is built or serialized here.
     * currentPoiItem comes straight from the parcel, null included.
     */
    private MapBournBean(Parcel in) {
        bournId = in.readInt();
        currentPoiItem = in.readString();
        pointPoiItem = in.readString();
        targetPoiItem = in.readString();
        createTime = in.readString();
        startPoiId = in.readString();
        endPoiId = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR. Each createFromParcel call goes through the
     * private constructor.
     */
    public static final Parcelable.Creator<MapBournBean> CREATOR = new Parcelable.Creator<MapBournBean>() {
        @Override
        public MapBournBean createFromParcel(Parcel source) {
            return new MapBournBean(source);
        }

        @Override
        public MapBournBean[] newArray(int size) {
            return new MapBournBean[size];
        }
    };
}
