/*
 * Holds one bank card's account and holder fields, and flattens them into an Android Parcel so a
 * card can be passed between components. writeToParcel writes the int id and then seven strings in
 * a fixed order. CREATOR reads them back in that same order through the setters, so the two
 * sequences must stay aligned field for field.
 */
package com.drareNix.tingche.depositlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.drareNix.tingche.bean.Keep;

@Keep
public class BankCard implements Parcelable {

    private int id;
    private String hyid;
    private String bankcard;
    private String idcard;
    private String mobile;
    private String realname;
    private String bankName;
    private String accountbank;

    public String getAccountbank() {
        return accountbank;
    }

    public void setAccountbank(String accountbank) {
        this.accountbank = accountbank;
    }

    /**
     * createFromParcel calls this no-argument constructor to get an empty card, which the setters
     * then fill one field at a time.
     */
    public BankCard() {
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHyid() {
        return hyid;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the card holds only an int and strings, with no file descriptors or
        // other special objects in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This write order is the parcel layout: id, hyid, bankcard, idcard, mobile, realname,
        // bankName, accountbank. A new field has to be appended at the same position here and in
        // createFromParcel. Null strings are written as null and read back as null.
        dest.writeInt(this.id);
        dest.writeString(this.hyid);
        dest.writeString(this.bankcard);
        dest.writeString(this.idcard);
        dest.writeString(this.mobile);
        dest.writeString(this.realname);
        dest.writeString(this.bankName);
        dest.writeString(this.accountbank);
    }

    public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel source) {
            // Each read must match writeToParcel in order. Reading one string early or late shifts
            // every later value into the wrong field, for example the mobile number into realname.
            BankCard card = new BankCard();
            card.setId(source.readInt());
            card.setHyid(source.readString());
            card.setBankcard(source.readString());
            card.setIdcard(source.readString());
            card.setMobile(source.readString());
            card.setRealname(source.readString());
            card.setBankName(source.readString());
            card.setAccountbank(source.readString());
            return card;
        }

        @Override
        public BankCard[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null until the caller
            // fills them.
            return new BankCard[size];
        }
    };
}
