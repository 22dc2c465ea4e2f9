/*
 * Holds one contact entry: nickname, photo, phone, autograph, status, birthday and showType, all
 * as Strings with plain getters and setters and no checks. @Keep keeps the class and its members
 * through code shrinking.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class Friend {
    private String nickName;
    private String personPhoto;
    private String phone;
    private String autograph;
    /**
     * status and showType are free strings. No allowed values are defined or enforced here.
     */
    private String status;
    /**
     * 用户id
     */
    private String id;
    private String birthday;
    private String showType;

    public String getAutograph() {
        return autograph;
    }

    /**
     * Returned as stored. No date parsing or format check happens.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonPhoto() {
        return personPhoto;
    }

    public String getPhone() {
        return phone;
    }

    public String getShowType() {
        return showType;
    }

    public String getStatus() {
        return status;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonPhoto(String personPhoto) {
        this.personPhoto = personPhoto;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
