/*
 * Carries one vehicle record of twelve strings, a nested HavePaid and a list of SubscribeBean
 * entries, and makes the whole tree Parcelable. writeToParcel writes the twelve strings, then
 * HavePaid through writeParcelable, then the list through writeList. CREATOR starts from an empty
 * instance and reads them back in that same order. The list field is named arrearageinfo but is
 * exposed as getSubscribeBeans and setSubscribeBeans.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class VehicleBean implements Parcelable {

    private String platenumber;
    private String time;
    private String addr;
    private String payment;
    private String sc;
    private String ckid;
    private String accid;
    private String endTime;
    private String code;
    private String transid;
    private String yjpayment;
    private String type;
    private HavePaid havePaid;
    /**
     * CREATOR assigns a new ArrayList before filling it, so a rebuilt instance starts with a list
     * object rather than null.
     */
    private ArrayList<SubscribeBean> arrearageinfo;

    public String getAccid() {
        return accid;
    }

    public String getAddr() {
        return addr;
    }

    public String getCkid() {
        return ckid;
    }

    public String getCode() {
        return code;
    }

    public String getEndTime() {
        return endTime;
    }

    public HavePaid getHavePaid() {
        return havePaid;
    }

    public String getPayment() {
        return payment;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getSc() {
        return sc;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this bean.
     */
    public ArrayList<SubscribeBean> getSubscribeBeans() {
        return arrearageinfo;
    }

    public String getTime() {
        return time;
    }

    public String getTransid() {
        return transid;
    }

    public String getType() {
        return type;
    }

    public String getYjpayment() {
        return yjpayment;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setCkid(String ckid) {
        this.ckid = ckid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHavePaid(HavePaid havePaid) {
        this.havePaid = havePaid;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    /**
     * Stores the given list by reference; no copy is made.
     */
    public void setSubscribeBeans(ArrayList<SubscribeBean> arrearageinfos) {
        this.arrearageinfo = arrearageinfos;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYjpayment(String yjpayment) {
        this.yjpayment = yjpayment;
    }

    public static final Creator<VehicleBean> CREATOR = new Creator<VehicleBean>() {
        @Override
        public VehicleBean createFromParcel(Parcel in) {
            // The implicit no-arg constructor leaves every field null; each setter call below
            // fills one field in writeToParcel's order.
            VehicleBean vehicleBean = new VehicleBean();
            vehicleBean.setPlatenumber(in.readString());
            vehicleBean.setTime(in.readString());
            vehicleBean.setAddr(in.readString());
            vehicleBean.setPayment(in.readString());
            vehicleBean.setSc(in.readString());
            vehicleBean.setCkid(in.readString());
            vehicleBean.setAccid(in.readString());
            vehicleBean.setEndTime(in.readString());
            vehicleBean.setCode(in.readString());
            vehicleBean.setTransid(in.readString());
            vehicleBean.setYjpayment(in.readString());
            vehicleBean.setType(in.readString());
            // Uses HavePaid's class loader so its CREATOR can be found. A null written by
            // writeParcelable reads back as null.
            HavePaid havePaid = in.readParcelable(HavePaid.class.getClassLoader());
            vehicleBean.setHavePaid(havePaid);
            // The anonymous Creator sits inside the class, so it can assign the private field
            // directly. The list must exist before readList, which adds into it.
            vehicleBean.arrearageinfo = new ArrayList<>();
            // writeList stores each element together with its class name, so readList rebuilds
            // each entry through SubscribeBean's CREATOR and that class's own string order.
            in.readList(vehicleBean.arrearageinfo,getClass().getClassLoader());
            return vehicleBean;
        }

        @Override
        public VehicleBean[] newArray(int size) {
            return new VehicleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platenumber);
        dest.writeString(time);
        dest.writeString(addr);
        dest.writeString(payment);
        dest.writeString(sc);
        dest.writeString(ckid);
        dest.writeString(accid);
        dest.writeString(endTime);
        dest.writeString(code);
        dest.writeString(transid);
        dest.writeString(yjpayment);
        dest.writeString(type);
        // Must stay between type and the list so that it matches the read position in CREATOR.
        dest.writeParcelable(havePaid, flags);
        dest.writeList(arrearageinfo);
    }

    /**
     * Wraps a single string so the paid value can nest as its own Parcelable, and its parcel is
     * exactly that one string.
     */
    public static class HavePaid implements Parcelable {

        private String havePaid;

        public String getHavePaid() {
            return havePaid;
        }

        public void setHavePaid(String havePaid) {
            this.havePaid = havePaid;
        }

        public static final Creator<HavePaid> CREATOR = new Creator<HavePaid>() {
            @Override
            public HavePaid createFromParcel(Parcel in) {
                HavePaid havePaid = new HavePaid();
                havePaid.setHavePaid(in.readString());
                return havePaid;
            }

            @Override
            public HavePaid[] newArray(int size) {
                return new HavePaid[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(havePaid);
        }
    }
}
