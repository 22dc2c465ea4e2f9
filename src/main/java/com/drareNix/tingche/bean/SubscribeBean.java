/*
 * Carries six string fields and makes them Parcelable. The class declares no constructor, so
 * CREATOR builds an empty instance with the implicit one and fills it through setters. It reads in
 * the exact order writeToParcel writes: cname, nonPayment, beginTime, endTime, tlsc, accid.
 * VehicleBean carries a list of these inside its own parcel.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SubscribeBean implements Parcelable {

    private String cname;
    private String beginTime;
    private String endTime;
    private String accid;
    private String tlsc;
    private String nonPayment;

    public String getAccid() {
        return accid;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCname() {
        return cname;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNonPayment() {
        return nonPayment;
    }

    public String getTlsc() {
        return tlsc;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNonPayment(String nonPayment) {
        this.nonPayment = nonPayment;
    }

    public void setTlsc(String tlsc) {
        this.tlsc = tlsc;
    }

    /**
     * Reads follow the write order, which differs from the declaration order. Matching
     * writeToParcel, not the field list, keeps values in place: the second string read is
     * nonPayment, not beginTime.
     */
    public static final Creator<SubscribeBean> CREATOR = new Creator<SubscribeBean>() {
        @Override
        public SubscribeBean createFromParcel(Parcel in) {
            SubscribeBean subscribeBean = new SubscribeBean();
            subscribeBean.setCname(in.readString());
            subscribeBean.setNonPayment(in.readString());
            subscribeBean.setBeginTime(in.readString());
            subscribeBean.setEndTime(in.readString());
            subscribeBean.setTlsc(in.readString());
            subscribeBean.setAccid(in.readString());
            return subscribeBean;
        }

        @Override
        public SubscribeBean[] newArray(int size) {
            return new SubscribeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cname);
        dest.writeString(nonPayment);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(tlsc);
        dest.writeString(accid);
    }
}
