package com.drareNix.tingche.view;

/**
 * The picked area under the name the report screen uses.
 */
public class AreaChoice extends PickerResult {

    public AreaChoice(String province, String city, String district) {
        super(province, city, district);
    }
}
