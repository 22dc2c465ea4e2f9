/*
 * Describes one entry of a mixed list: an int type code, a span count, and an optional MapPark and
 * ParkLogBean. The constants 3 to 6 are the type codes, but values outside them are not rejected.
 */
package com.drareNix.tingche.model.entity.mainEntity;

import com.drareNix.tingche.bean.Keep;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.bean.ParkLogBean;

@Keep
public class MainBaseEntity {
    public static final int TYPE_HEADER = 3;//头布局
    public static final int TYPE_PARKING_TITLE = 4;//推荐车场标题
    public static final int TYPE_PARKING_NO_DATA = 5;//无数据展示图
    public static final int TYPE_PARKING = 6;//推荐车场
    private MapPark park;
    private ParkLogBean bean;
    private int type;
    private int spanItem;

    /**
     * Stores all four values as given, with no check that park or bean matches the type, so a
     * TYPE_PARKING entry may still carry a null park.
     */
    public MainBaseEntity(MapPark park, ParkLogBean bean, int type, int spanItem) {
        this.park = park;
        this.bean = bean;
        this.type = type;
        this.spanItem = spanItem;
    }

    public ParkLogBean getBean() {
        return bean;
    }

    public MapPark getPark() {
        return park;
    }

    public int getSpanItem() {
        return spanItem;
    }

    public int getType() {
        return type;
    }

    public void setBean(ParkLogBean bean) {
        this.bean = bean;
    }

    public void setPark(MapPark park) {
        this.park = park;
    }

    public void setSpanItem(int spanItem) {
        this.spanItem = spanItem;
    }

    public void setType(int type) {
        this.type = type;
    }
}
