/*
 * Maps a plate number, an update time and a user id to columns of the parking_plate table through
 * ORMLite annotations, and extends BaseModel.
 */
package com.drareNix.tingche.bean;

@com.j256.ormlite.table.DatabaseTable(tableName = "parking_plate")
public class ParkPlateBean extends BaseModel {

    /**
     * With no columnName given, ORMLite names each column after its field, so renaming a field
     * changes the column it maps to.
     */
    @com.j256.ormlite.field.DatabaseField
    private String plateNumber;
    @com.j256.ormlite.field.DatabaseField
    private String updateTime;
    @com.j256.ormlite.field.DatabaseField
    private String userId;

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
