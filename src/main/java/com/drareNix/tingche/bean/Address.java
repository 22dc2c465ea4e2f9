/*
 * Keep-annotated holder for three area lists, with one getter and setter each and no validation.
 * Each list is null until it is set.
 */
package com.drareNix.tingche.bean;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class Address {
    /**
     * Elements are typed Object, so callers must cast or convert every entry themselves.
     */
    private List<Object> areaCodeAreas;
    private List<Object> cityCodeAreas;
    private List<Object> codeAreas;

    public List<Object> getAreaCodeAreas() {
        return areaCodeAreas;
    }

    public List<Object> getCityCodeAreas() {
        return cityCodeAreas;
    }

    public List<Object> getCodeAreas() {
        return codeAreas;
    }

    public void setAreaCodeAreas(List<Object> areaCodeAreas) {
        this.areaCodeAreas = areaCodeAreas;
    }

    public void setCityCodeAreas(List<Object> cityCodeAreas) {
        this.cityCodeAreas = cityCodeAreas;
    }

    public void setCodeAreas(List<Object> codeAreas) {
        this.codeAreas = codeAreas;
    }
}
