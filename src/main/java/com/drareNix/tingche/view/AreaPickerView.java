/*
 * Wraps one CityPicker as its only child and reads the province, city and district straight from
 * it, so each getter returns whatever the wheels show at the moment of the call.
 */
package com.drareNix.tingche.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.renmevik.citypick.CityPicker;

/**
 * Province, city and district wheels: the tree's CityPicker (data from assets/province_data.xml).
 */
public class AreaPickerView extends FrameLayout {

    private final CityPicker picker;

    public AreaPickerView(Context context) {
        super(context);
        picker = new CityPicker(context);
        addView(picker);
    }

    public String getProvince() {
        return picker.getCurrentProvince();
    }

    public String getCity() {
        return picker.getCurrentCity();
    }

    public String getDistrict() {
        return picker.getCurrentDistrict();
    }
}
