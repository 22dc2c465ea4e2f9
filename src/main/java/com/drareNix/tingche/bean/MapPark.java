/*
 * Parking-point record with three roles. ORMLite persists the @DatabaseField fields as columns of
 * tb_park. Parcelable copies nineteen chosen fields between components. Getters and setters carry
 * everything else. sumCar, charge, total, shijian and type have no @DatabaseField, so they exist
 * only in memory. writeToParcel and the CREATOR's readMapPark use one fixed order, while parkId,
 * cdz, cwzt, xxdz, dc, gx, shijian, max_price and type are not parcelled. hashCode is derived from
 * ckid alone.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_park")
@Keep
public class MapPark extends BaseModel implements Parcelable {
    /*停车点ID*/
    @DatabaseField
    private String ckid;
    /*停车点ID*/
    @DatabaseField
    private String parkId;
    /*地主ID*/
    @DatabaseField
    private String cdz;
    /*增加停车点描述属性*/
    @DatabaseField
    private String cwzt;
    /*停车点名称*/
    @DatabaseField
    private String cname;
    /*停车点地址*/
    @DatabaseField
    private String dz;
    /*详细地址*/
    @DatabaseField
    private String xxdz="";
    /*纬度*/
    @DatabaseField
    private String lat;
    /*经度*/
    @DatabaseField
    private String lng;
    /*车位状态*/
    @DatabaseField
    private String tp;
    /*用车类型*/
    @DatabaseField
    private String ctype;
    /*用车天数*/
    @DatabaseField
    private String time;
    /**
     * Column for a distance-like string that is also parcelled, ninth in the parcel order.
     */
    @DatabaseField
    private String juli;
    private int sumCar;
    /*手机号*/
    @DatabaseField
    private String dc;
    /*地锁状态*/
    @DatabaseField
    private String gx;
    /**
     * Not a column, so a row loaded from tb_park leaves it null. It is still carried across the
     * parcel.
     */
    private String charge;
    /**
     * Stored as a String column. The int total below is a separate field that is parcelled but
     * never persisted, and the two are not kept in sync here.
     */
    @DatabaseField
    private String totalNumber;
    /**
     * Parcelled as an int right after totalNumber, but not stored in the database.
     */
    private int total;
    /*可用车位*/
    @DatabaseField
    private int sycw;
    /*停车点类型0圆形1不规则类*/
    @DatabaseField
    private String ptype;
    /*判断是否授权使用地锁：1授权0未授权*/
    @DatabaseField
    private int usable;
    /*最小免费时间*/
    @DatabaseField
    private String free_time;
    /*首价格（元）*/
    @DatabaseField
    private String fist_price;
    /*封顶价格*/
    @DatabaseField
    private String totalprices;
    /*使用时间*/
    private String shijian;
    /*封顶价格*/
    @DatabaseField
    private String max_price;
    /*匹配类型为1代表停车点数据0代表地主数据*/
    private int type = 1;

    public String getCdz() {
        return cdz;
    }

    public String getCharge() {
        return charge;
    }

    public String getCkid() {
        return ckid;
    }

    public String getCname() {
        return cname;
    }

    public String getCtype() {
        return ctype;
    }

    public String getCwzt() {
        return cwzt;
    }

    public String getDc() {
        return dc;
    }

    public String getDz() {
        return dz;
    }

    public String getFist_price() {
        return fist_price;
    }

    public String getFree_time() {
        return free_time;
    }

    public String getGx() {
        return gx;
    }

    public String getJuli() {
        return juli;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMax_price() {
        return max_price;
    }

    public String getParkId() {
        return parkId;
    }

    public String getPtype() {
        return ptype;
    }

    public String getShijian() {
        return shijian;
    }

    public int getSumCar() {
        return sumCar;
    }

    public int getSycw() {
        return sycw;
    }

    public String getTime() {
        return time;
    }

    public int getTotal() {
        return total;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public String getTotalprices() {
        return totalprices;
    }

    public String getTp() {
        return tp;
    }

    /**
     * type is neither a column nor parcelled. A row loaded from tb_park or an unparcelled copy
     * therefore reports 1 from its initializer until setType changes it.
     */
    public int getType() {
        return type;
    }

    public int getUsable() {
        return usable;
    }

    /**
     * xxdz is not parcelled. An unparcelled copy returns the field's initial value here, not the
     * sender's value.
     */
    public String getXxdz() {
        return xxdz;
    }

    @Override
    public int hashCode() {
        // Uses only ckid, so ckid must be set, and must not be null, before the object goes into a
        // hash-based collection. A null ckid throws NullPointerException here. Example: two parks
        // with ckid "12" both return "12".hashCode() times 37, with int overflow wrapping
        // silently.
        return ckid.hashCode() * 37;
    }

    public void setCdz(String cdz) {
        this.cdz = cdz;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setCkid(String ckid) {
        this.ckid = ckid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setCwzt(String cwzt) {
        this.cwzt = cwzt;
    }

    public void setDc(String dc) {
        this.dc = dc;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setFist_price(String fist_price) {
        this.fist_price = fist_price;
    }

    public void setFree_time(String free_time) {
        this.free_time = free_time;
    }

    public void setGx(String gx) {
        this.gx = gx;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public void setSumCar(int sumCar) {
        this.sumCar = sumCar;
    }

    public void setSycw(int sycw) {
        this.sycw = sycw;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setTotalprices(String totalprices) {
        this.totalprices = totalprices;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    /**
     * Changes only the in-memory value. It does not reach the database or the parcel.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUsable(int usable) {
        this.usable = usable;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is nineteen values. Ints sit at positions 10 (sumCar), 13 (total), 14
        // (sycw) and 16 (usable), and everything else is a string. readMapPark reads in exactly
        // this order. Fields not listed here are not carried.
        dest.writeString(ckid);
        dest.writeString(cname);
        dest.writeString(dz);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(tp);
        dest.writeString(ctype);
        dest.writeString(time);
        dest.writeString(juli);
        dest.writeInt(sumCar);
        dest.writeString(charge);
        dest.writeString(totalNumber);
        dest.writeInt(total);
        dest.writeInt(sycw);
        dest.writeString(ptype);
        dest.writeInt(usable);
        dest.writeString(free_time);
        dest.writeString(fist_price);
        dest.writeString(totalprices);
    }

    public static final Parcelable.Creator<MapPark> CREATOR = new Parcelable.Creator<MapPark>() {
        @Override
        public MapPark createFromParcel(Parcel source) {
            // Delegates to readMapPark, which holds the read order.
            return readMapPark(source);
        }

        @Override
        public MapPark[] newArray(int size) {
            return newMapParkArray(size);
        }

        public MapPark readMapPark(Parcel source) {
            // Built through the no-arg constructor, so fields that were not parcelled keep their
            // initializers or Java defaults. For example, parkId, cdz and max_price come back
            // null.
            MapPark mapPark = new MapPark();
            mapPark.setCkid(source.readString());
            mapPark.setCname(source.readString());
            mapPark.setDz(source.readString());
            mapPark.setLat(source.readString());
            mapPark.setLng(source.readString());
            mapPark.setTp(source.readString());
            mapPark.setCtype(source.readString());
            mapPark.setTime(source.readString());
            mapPark.setJuli(source.readString());
            // readInt here mirrors writeInt for sumCar. A mismatch would misread charge and every
            // value after it.
            mapPark.setSumCar(source.readInt());
            mapPark.setCharge(source.readString());
            mapPark.setTotalNumber(source.readString());
            mapPark.setTotal(source.readInt());
            mapPark.setSycw(source.readInt());
            mapPark.setPtype(source.readString());
            mapPark.setUsable(source.readInt());
            mapPark.setFree_time(source.readString());
            mapPark.setFist_price(source.readString());
            mapPark.setTotalprices(source.readString());
            return mapPark;
        }

        public MapPark[] newMapParkArray(int size) {
            // Returns an array of nulls of the requested length.
            return new MapPark[size];
        }
    };


}
