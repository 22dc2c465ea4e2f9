/*
 * Report entry with an int id and three strings (cname, time, code) that can be passed inside
 * Android Parcels. writeToParcel and CREATOR must write and read the fields in the same order.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Keep;

@Keep
public class ParkReportBean implements Parcelable {
    private String cname;
    private String code;
    private int id;
    private String time;

    public String getCname() {
        return cname;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the parcel.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, cname, time, code, and createFromParcel reads in exactly this
        // order. Adding or moving a field needs the same change in both places, or values land in
        // the wrong properties.
        dest.writeInt(this.id);
        dest.writeString(this.cname);
        dest.writeString(this.time);
        dest.writeString(this.code);
    }

    public static final Parcelable.Creator<ParkReportBean> CREATOR = new Parcelable.Creator<ParkReportBean>() {
        @Override
        public ParkReportBean createFromParcel(Parcel source) {
            ParkReportBean bean = new ParkReportBean();
            bean.setId(source.readInt());
            bean.setCname(source.readString());
            bean.setTime(source.readString());
            bean.setCode(source.readString());
            return bean;
        }

        @Override
        public ParkReportBean[] newArray(int size) {
            return new ParkReportBean[size];
        }
    };

}
