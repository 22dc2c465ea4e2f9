/*
 * Parcelable tree node for choosing a city, holding an id, a name and a child list of the same
 * type that is parceled recursively. findCity does a loose name match over one level of a list.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CityInfoBean implements Parcelable {
    private String id;

    private String name;

    private ArrayList<CityInfoBean> cityList;

    public CityInfoBean() {

    }

    protected CityInfoBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Reads the children with this class's own CREATOR, matching writeTypedList below; a null
        // list is written as null and read back as null.
        cityList = in.createTypedArrayList(CityInfoBean.CREATOR);
    }

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel in) {
            return new CityInfoBean(in);
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };

    public ArrayList<CityInfoBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityInfoBean> cityList) {
        this.cityList = cityList;
    }

    public String getId() {
        // Returns "" instead of null, so callers and findCity can compare without null checks.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(cityList);
    }

    /**
     * Returns the first entry whose name equals cityName, or where either name contains the other.
     * For example, "Xi'an City" matches an entry named "Xi'an". An entry with an empty name
     * matches any query, because contains("") is true. A null list or a null cityName throws
     * inside the try and yields null. Only the top level is searched, not the children.
     */
    public static CityInfoBean findCity(List<CityInfoBean> areas, String cityName) {
        try {
            for (int i = 0; i < areas.size(); i++) {
                CityInfoBean bean = areas.get(i);
                if (cityName.equals(bean.getName()) || cityName.contains(bean.getName()) || bean.getName().contains(cityName))
                    return bean;
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }
}
