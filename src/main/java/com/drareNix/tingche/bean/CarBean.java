/*
 * Keep-annotated, Parcelable holder for a member's vehicle: plate, image, audit status and reason,
 * type, date range and a month count. writeToParcel and CREATOR must use the same field order,
 * since a Parcel carries no field names.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

/**
 * 功能:会员车辆
 */
@Keep
public class CarBean implements Parcelable{

    private String id;
    private String hyid;
    private String plate_number;
    private String img;//车辆图片
    /**
     * The only int field, it defaults to 0 when never set; its value codes are not interpreted in
     * this class.
     */
    private int auditStatus;
    private String failureReason;
    private String type;//车辆类型
    private String startdate;//开始时间
    private String enddate;//会员结束时间
    /**
     * Stored as a string, not a number, so callers parse it.
     */
    private String monthnum;//占用月卡
    public String getId() {
        return id;
    }

    public String getHyid() {
        return hyid;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getImg() {
        return img;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getMonthnum() {
        return monthnum;
    }

    public void setMonthnum(String monthnum) {
        this.monthnum = monthnum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: CREATOR reads in exactly this sequence, so a new
        // field must go in the same position on both sides.
        dest.writeString(this.id);
        dest.writeString(this.hyid);
        dest.writeString(this.plate_number);
        dest.writeString(this.img);
        // Written with writeInt and read back with readInt, so swapping its position with a string
        // field would misread every field that follows.
        dest.writeInt(this.auditStatus);
        dest.writeString(this.failureReason);
        dest.writeString(this.type);
        dest.writeString(this.startdate);
        dest.writeString(this.enddate);
        dest.writeString(this.monthnum);
    }

    /**
     * Builds through the implicit no-arg constructor and the setters, not a Parcel constructor.
     */
    public static final Creator<CarBean> CREATOR = new Creator<CarBean>() {
        @Override
        public CarBean createFromParcel(Parcel source) {
            CarBean carBean = new CarBean();
            carBean.setId(source.readString());
            carBean.setHyid(source.readString());
            carBean.setPlate_number(source.readString());
            carBean.setImg(source.readString());
            carBean.setAuditStatus(source.readInt());
            carBean.setFailureReason(source.readString());
            carBean.setType(source.readString());
            carBean.setStartdate(source.readString());
            carBean.setEnddate(source.readString());
            carBean.setMonthnum(source.readString());
            return carBean;
        }

        @Override
        public CarBean[] newArray(int size) {
            // Used when an array of these is read from a Parcel; the slots start out null.
            return new CarBean[size];
        }
    };
}
