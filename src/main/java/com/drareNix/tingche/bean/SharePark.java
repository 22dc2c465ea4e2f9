/*
 * Holds one shared parking record as a mutable bean of strings and two ints, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes fourteen fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * A copy rebuilt from a parcel therefore has ckid, ckImg, name, img, lat and lng null. Getters and
 * setters pass values straight through with no checks, so null and empty strings are kept exactly
 * as given.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SharePark implements Parcelable {

    private String shareid;
    private String hyid;
    private String startTime;
    private String endTime;
    private String parkingNumber;
    private String cname;
    private String site;
    private String price;
    /**
     * overtime and tczt are ints, so they sit between price and plateNumber as writeInt/readInt
     * pairs; if never set they parcel as 0, never null.
     */
    private int overtime;
    private int tczt;
    private String plateNumber;
    private String phonenum;
    private String city;
    private String street;
    // Not parcelled
    private String ckid;
    private String ckImg;
    private String name;
    private String img;
    private String lat;
    private String lng;

    /**
     * Reads must mirror writeToParcel exactly: eight strings, two ints, then four strings. Moving
     * one read shifts every later value; for example, reading city before phonenum would put the
     * phone number into city and the city into phonenum.
     */
    protected SharePark(Parcel in) {
        shareid = in.readString();
        hyid = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        parkingNumber = in.readString();
        cname = in.readString();
        site = in.readString();
        price = in.readString();
        overtime = in.readInt();
        tczt = in.readInt();
        plateNumber = in.readString();
        phonenum = in.readString();
        city = in.readString();
        street = in.readString();
    }

    /**
     * The Parcelable contract requires this static field; the platform looks it up to rebuild
     * single instances and typed arrays.
     */
    public static final Creator<SharePark> CREATOR = new Creator<SharePark>() {
        @Override
        public SharePark createFromParcel(Parcel in) {
            return new SharePark(in);
        }

        @Override
        public SharePark[] newArray(int size) {
            // Returns an array of the given size whose slots start null; the caller fills them.
            return new SharePark[size];
        }
    };

    public String getCity() {
        return city;
    }

    public String getCkImg() {
        return ckImg;
    }

    public String getCkid() {
        return ckid;
    }

    public String getCname() {
        return cname;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHyid() {
        return hyid;
    }

    public String getImg() {
        return img;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public int getOvertime() {
        return overtime;
    }

    public String getParkingNumber() {
        return parkingNumber;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPrice() {
        return price;
    }

    public String getShareid() {
        return shareid;
    }

    public String getSite() {
        return site;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStreet() {
        return street;
    }

    public int getTczt() {
        return tczt;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCkImg(String ckImg) {
        this.ckImg = ckImg;
    }

    public void setCkid(String ckid) {
        this.ckid = ckid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOvertime(int overtime) {
        this.overtime = overtime;
    }

    public void setParkingNumber(String parkingNumber) {
        this.parkingNumber = parkingNumber;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTczt(int tczt) {
        this.tczt = tczt;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareid);
        dest.writeString(hyid);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(parkingNumber);
        dest.writeString(cname);
        dest.writeString(site);
        dest.writeString(price);
        dest.writeInt(overtime);
        dest.writeInt(tczt);
        dest.writeString(plateNumber);
        dest.writeString(phonenum);
        dest.writeString(city);
        dest.writeString(street);
    }
}
