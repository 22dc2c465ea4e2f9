/*
 * Stores one city entry (name, province, pinyin and a long update value) as a row of the ORMLite
 * table history_city, with one column per annotated field.
 */
package com.drareNix.tingche.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "history_city")
public class HistoryCityBean extends BaseModel {

    @DatabaseField
    private String name;
    @DatabaseField
    private String pinyin;
    @DatabaseField
    private String province;
    @DatabaseField
    private long updateTime;

    /**
     * ORMLite builds row objects through a no-argument constructor. This one passes empty strings
     * and 0, so no field starts out null.
     */
    public HistoryCityBean(){
        this("", "", "", 0);
    }

    /**
     * Arguments run name, province, pinyin, unlike the field order name, pinyin, province.
     * Swapping the two strings still compiles.
     */
    public HistoryCityBean(String name, String province, String pinyin, long updateTime) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getProvince() {
        return province;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
