/*
 * Holds one parking order record (plate, order number, pay status, start and end times, stay
 * length, payment, park identity) and carries it between screens as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same sequence, because Parcel reads
 * are positional and carry no field names. Apart from that, the class is plain getters and setters
 * with no validation.
 */
package com.drareNix.tingche.yijian.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecoCenterModel implements Parcelable {
    private String platenumber;
    private String accid; // 订单编号
    private int payStatus; // 状态 0未支付, 1已支付, -1 逃单
    private String beginTime;
    private String endTime;
    private String tlsc; // 停留时间
    private String payment;
    private String transdate;
    private String cname;
    private String ckid;
    private String address;

    /**
     * Declared last but written first to the parcel; this int is the value sent when an order is
     * cancelled.
     */
    private int id;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write sequence: id, platenumber, accid, payStatus, beginTime, endTime, tlsc, payment,
        // transdate, cname, address, ckid. Note that address comes before ckid here, unlike in the
        // field declarations.
        dest.writeInt(id);
        dest.writeString(platenumber);
        dest.writeString(accid);
        dest.writeInt(payStatus);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(tlsc);
        dest.writeString(payment);
        dest.writeString(transdate);
        dest.writeString(cname);
        dest.writeString(address);
        dest.writeString(ckid);
    }

    /**
     * Builds the object through the no-arg constructor and setters, reading in exactly the write
     * sequence; swapping address and ckid on one side only would silently exchange their values
     * rather than fail.
     */
    public static final Creator<RecoCenterModel> CREATOR = new Creator<RecoCenterModel>() {
        @Override
        public RecoCenterModel createFromParcel(Parcel in) {
            RecoCenterModel model = new RecoCenterModel();
            model.setId(in.readInt());
            model.setPlatenumber(in.readString());
            model.setAccid(in.readString());
            model.setPayStatus(in.readInt());
            model.setBeginTime(in.readString());
            model.setEndTime(in.readString());
            model.setTlsc(in.readString());
            model.setPayment(in.readString());
            model.setTransdate(in.readString());
            model.setCname(in.readString());
            model.setAddress(in.readString());
            model.setCkid(in.readString());
            return model;
        }

        @Override
        public RecoCenterModel[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new RecoCenterModel[size];
        }
    };

    public String getPlatenumber() {
        return platenumber;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTlsc() {
        return tlsc;
    }

    public void setTlsc(String tlsc) {
        this.tlsc = tlsc;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getTransdate() {
        return transdate;
    }

    public void setTransdate(String transdate) {
        this.transdate = transdate;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCkid() {
        return ckid;
    }

    public void setCkid(String ckid) {
        this.ckid = ckid;
    }
}
