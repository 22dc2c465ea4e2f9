/*
 * Models a stop record of strings plus a list of nested TemBuslistBean entries, and both types are
 * Parcelable. writeToParcel writes eight strings and then the list via writeTypedList. The
 * protected constructor reads the same eight strings and rebuilds the list through
 * TemBuslistBean.CREATOR. stopnumber is not part of the parcel, so it is null after a round trip.
 * Each nested entry likewise keeps only its eight strings, and its Object-typed fields come back
 * null.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 公交车查询车辆实体
 */
public class TransitBean implements Parcelable {

    /**
     * busnumber and shijian have no accessors on the outer class. They are filled only from a
     * parcel and only written back out when the object is parcelled again.
     */
    private String busnumber;
    private String lat;
    private String lng;
    private String juli;
    private String shijian;
    private String stopnum;
    private String stopname;
    private String bus;

    /**
     * If this list was never set, writeTypedList writes a null marker and createTypedArrayList
     * returns null, so a round trip keeps it null rather than empty.
     */
    private List<TemBuslistBean> temBuslist;
    private String stopnumber;

    /**
     * bus is read before stopname, matching the write order but not the declaration order.
     * Swapping those two reads would exchange their values.
     */
    protected TransitBean(Parcel in) {
        busnumber = in.readString();
        lat = in.readString();
        lng = in.readString();
        juli = in.readString();
        shijian = in.readString();
        stopnum = in.readString();
        bus = in.readString();
        stopname = in.readString();
        // Read last because it is written last. A new list is built here, so the rebuilt object
        // does not share it with the sender.
        temBuslist = in.createTypedArrayList(TemBuslistBean.CREATOR);
    }

    public static final Creator<TransitBean> CREATOR = new Creator<TransitBean>() {
        @Override
        public TransitBean createFromParcel(Parcel in) {
            return new TransitBean(in);
        }

        @Override
        public TransitBean[] newArray(int size) {
            return new TransitBean[size];
        }
    };

    /**
     * Returns the bus string typed as Object, so callers that need text must cast it or call
     * toString.
     */
    public Object getBus() {
        return bus;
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

    public String getStopname() {
        return stopname;
    }

    public String getStopnum() {
        return stopnum;
    }

    public String getStopnumber() {
        return stopnumber;
    }

    public List<TemBuslistBean> getTemBuslist() {
        return temBuslist;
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

    public void setStopname(String stopname) {
        this.stopname = stopname;
    }

    public void setStopnum(String stopnum) {
        this.stopnum = stopnum;
    }

    public void setStopnumber(String stopnumber) {
        this.stopnumber = stopnumber;
    }

    public void setTemBuslist(List<TemBuslistBean> temBuslist) {
        this.temBuslist = temBuslist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busnumber);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(juli);
        dest.writeString(shijian);
        dest.writeString(stopnum);
        dest.writeString(bus);
        dest.writeString(stopname);
        // Each element goes through its own writeToParcel, so only the eight string fields of
        // every TemBuslistBean are carried.
        dest.writeTypedList(temBuslist);
    }

    /**
     * One entry of temBuslist. It repeats most outer fields and adds str, stratorend, temBuslist,
     * latIn and lngIn as Object, and none of those five are parcelled.
     */
    public static class TemBuslistBean implements Parcelable {
        private String busnumber;
        private String lat;
        private String lng;
        private String juli;
        private String shijian;
        private Object str;
        private Object stratorend;
        private String stopnum;
        private Object temBuslist;
        private Object latIn;
        private Object lngIn;
        private String bus;
        private String stopname;

        /**
         * Uses the same eight-string order as the outer class, with bus before stopname. It must
         * stay in step with writeToParcel below.
         */
        protected TemBuslistBean(Parcel in) {
            busnumber = in.readString();
            lat = in.readString();
            lng = in.readString();
            juli = in.readString();
            shijian = in.readString();
            stopnum = in.readString();
            bus = in.readString();
            stopname = in.readString();
        }

        public static final Creator<TemBuslistBean> CREATOR = new Creator<TemBuslistBean>() {
            @Override
            public TemBuslistBean createFromParcel(Parcel in) {
                return new TemBuslistBean(in);
            }

            @Override
            public TemBuslistBean[] newArray(int size) {
                return new TemBuslistBean[size];
            }
        };

        public String getBus() {
            return bus;
        }
        public String getBusnumber() {
            return busnumber;
        }

        public String getJuli() {
            return juli;
        }

        public String getLat() {
            return lat;
        }

        public Object getLatIn() {
            return latIn;
        }

        public String getLng() {
            return lng;
        }

        public Object getLngIn() {
            return lngIn;
        }

        public String getShijian() {
            return shijian;
        }

        public String getStopname() {
            return stopname;
        }

        public String getStopnum() {
            return stopnum;
        }

        public Object getStr() {
            return str;
        }

        public Object getStratorend() {
            return stratorend;
        }

        /**
         * A separate untyped field, not the outer List; it is null after any parcel round trip.
         */
        public Object getTemBuslist() {
            return temBuslist;
        }

        public void setBus(String bus) {
            this.bus = bus;
        }

        public void setBusnumber(String busnumber) {
            this.busnumber = busnumber;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLatIn(Object latIn) {
            this.latIn = latIn;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setLngIn(Object lngIn) {
            this.lngIn = lngIn;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }

        public void setStopname(String stopname) {
            this.stopname = stopname;
        }

        public void setStopnum(String stopnum) {
            this.stopnum = stopnum;
        }

        public void setStr(Object str) {
            this.str = str;
        }

        public void setStratorend(Object stratorend) {
            this.stratorend = stratorend;
        }

        public void setTemBuslist(Object temBuslist) {
            this.temBuslist = temBuslist;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes strings only, so each nested entry takes exactly eight string slots in the
            // parcel whatever its Object fields hold.
            dest.writeString(busnumber);
            dest.writeString(lat);
            dest.writeString(lng);
            dest.writeString(juli);
            dest.writeString(shijian);
            dest.writeString(stopnum);
            dest.writeString(bus);
            dest.writeString(stopname);
        }
    }
}
