package com.drareNix.tingche.view;

/**
 * A province, city and district picked together in the area picker.
 */
public class PickerResult {

    public final String province;
    public final String city;
    public final String district;

    public PickerResult(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
