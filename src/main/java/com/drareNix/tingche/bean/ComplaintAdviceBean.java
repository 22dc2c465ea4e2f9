/*
 * Carries one complaint or advice record, including plate number, reason, image, state, time and
 * reply, and can be passed between Android components as a Parcelable. writeToParcel flattens the
 * twelve fields in a fixed order, and the CREATOR rebuilds a new instance by reading them back in
 * exactly that order through the setters. That order differs from the field declaration order. Any
 * field that is added or moved must therefore change writeToParcel and readBean together.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Keep;

@Keep
public class ComplaintAdviceBean implements Parcelable {
    /**
     * The only int field. It travels with writeInt/readInt, so it cannot carry null and defaults
     * to 0.
     */
    private int id;
    private String tsid;
    private String hyid;
    private String accid;
    private String operator;
    private String plateNumber;
    private String reason;
    private String img;
    private String state;
    private String time;
    private String cname;
    private String replyContent;

    public String getAccid() {
        return accid;
    }

    public String getCname() {
        return cname;
    }

    public String getHyid() {
        return hyid;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getOperator() {
        return operator;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getReason() {
        return reason;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public String getTsid() {
        return tsid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Assigns tsid despite the different parameter name. readBean relies on it to restore the
     * second value read.
     */
    public void setTsid(String sid) {
        this.tsid = sid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(tsid);
        parcel.writeString(hyid);
        parcel.writeString(plateNumber);
        parcel.writeString(reason);
        parcel.writeString(time);
        parcel.writeString(state);
        parcel.writeString(operator);
        parcel.writeString(replyContent);
        parcel.writeString(img);
        parcel.writeString(accid);
        parcel.writeString(cname);
    }

    /**
     * Android looks up this static field by the exact name CREATOR to unparcel the bean. Both
     * framework callbacks delegate to the helper methods below.
     */
    public static final Parcelable.Creator<ComplaintAdviceBean> CREATOR = new Parcelable.Creator<ComplaintAdviceBean>() {
        @Override
        public ComplaintAdviceBean createFromParcel(Parcel parcel) {
            return readBean(parcel);
        }

        @Override
        public ComplaintAdviceBean[] newArray(int i) {
            return newBeanArray(i);
        }

        // Returns an array of i null slots for the framework to fill.
        public ComplaintAdviceBean[] newBeanArray(int i) {
            return new ComplaintAdviceBean[i];
        }

        // Reads in the same sequence as writeToParcel. Swapping two reads would, for example, put
        // the reason text into plateNumber with no exception raised.
        public ComplaintAdviceBean readBean(Parcel parcel) {
            ComplaintAdviceBean bean = new ComplaintAdviceBean();
            bean.setId(parcel.readInt());
            bean.setTsid(parcel.readString());
            bean.setHyid(parcel.readString());
            bean.setPlateNumber(parcel.readString());
            bean.setReason(parcel.readString());
            bean.setTime(parcel.readString());
            bean.setState(parcel.readString());
            bean.setOperator(parcel.readString());
            bean.setReplyContent(parcel.readString());
            bean.setImg(parcel.readString());
            bean.setAccid(parcel.readString());
            bean.setCname(parcel.readString());
            return bean;
        }
    };
}
