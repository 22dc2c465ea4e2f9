/*
 * Holds one user record as a mutable bean mixing strings, ints and two boolean flags, with no
 * Parcelable support. Values pass through unchecked; ints default to 0 and booleans to false when
 * never set. couponCount and hyjf have getters but no setters.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class User {

    private String zhye;
    private String time;
    private int zfsz;
    /**
     * Stored as a String even though its getter uses the is prefix, so callers compare its text
     * instead of testing it as a flag, and it can be null.
     */
    private String issupermanager;
    /**
     * A real boolean, as is pwdisnull; both default to false until their setters run.
     */
    private boolean paypwdisnull;
    private String phonenum;
    private String email;
    private String sex;
    private String username;
    private String img;
    private boolean pwdisnull;
    /**
     * The bean holds this exactly as given and applies no transformation.
     */
    private String payPwd;
    private String qqzh;
    private String hyid;
    /**
     * hyjf and couponCount have no setters here, so an instance built with new User() keeps them
     * at 0.
     */
    private int hyjf;
    private int logintype;
    private int couponCount;
    private String wxzh;
    private String htlx;


    public int getCouponCount() {
        return couponCount;
    }

    public String getEmail() {
        return email;
    }

    public String getHtlx() {
        return htlx;
    }

    public String getHyid() {
        return hyid;
    }

    public int getHyjf() {
        return hyjf;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the String field unchanged, so the result can be null even though the name reads
     * like a boolean getter.
     */
    public String isIssupermanager() {
        return issupermanager;
    }

    public int getLogintype() {
        return logintype;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public boolean isPaypwdisnull() {
        return paypwdisnull;
    }

    public boolean isPwdisnull() {
        return pwdisnull;
    }

    public String getQqzh() {
        return qqzh;
    }

    public String getSex() {
        return sex;
    }

    public String getTime() {
        return time;
    }

    public String getUsername() {
        return username;
    }

    public String getWxzh() {
        return wxzh;
    }

    public int getZfsz() {
        return zfsz;
    }

    public String getZhye() {
        return zhye;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHtlx(String htlx) {
        this.htlx = htlx;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIssupermanager(String issupermanager) {
        this.issupermanager = issupermanager;
    }

    public void setLogintype(int logintype) {
        this.logintype = logintype;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setPaypwdisnull(boolean paypwdisnull) {
        this.paypwdisnull = paypwdisnull;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setPwdisnull(boolean pwdisnull) {
        this.pwdisnull = pwdisnull;
    }

    public void setQqzh(String qqzh) {
        this.qqzh = qqzh;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWxzh(String wxzh) {
        this.wxzh = wxzh;
    }

    public void setZfsz(int zfsz) {
        this.zfsz = zfsz;
    }

    public void setZhye(String zhye) {
        this.zhye = zhye;
    }
}
