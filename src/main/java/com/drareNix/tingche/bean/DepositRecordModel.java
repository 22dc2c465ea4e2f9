/*
 * Holds one withdrawal record as Strings: bank card, bank name, amount, status, remarks, and
 * creation and update times. writeToParcel writes bankcard, bankName, money, createTime, status
 * and remarks in that order. readModel in the CREATOR reads those same six back through the
 * setters into a new instance.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Keep;

@Keep
public class DepositRecordModel implements Parcelable {
    /**
     * 银行卡号
     */
    private String bankcard;
    /**
     * 开户行名称
     */
    private String bankName;
    /**
     * 提现金额
     */
    private String money;
    /**
     * 申请时间
     */
    private String createTime;
    /**
     * 提现状态
     */
    private String status;

    private String remarks;
    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * Remarks is the last value written to the parcel. A new field placed after it has to be
     * appended in both writeToParcel and readModel.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBankcard() {
        return bankcard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bankcard);
        parcel.writeString(bankName);
        parcel.writeString(money);
        parcel.writeString(createTime);
        parcel.writeString(status);
        parcel.writeString(remarks);
    }

    public static final Parcelable.Creator<DepositRecordModel> CREATOR = new Parcelable.Creator<DepositRecordModel>() {
        @Override
        public DepositRecordModel createFromParcel(Parcel parcel) {
            return readModel(parcel);
        }

        @Override
        public DepositRecordModel[] newArray(int i) {
            return newModelArray(i);
        }

        public DepositRecordModel[] newModelArray(int i) {
            return new DepositRecordModel[i];
        }

        // Reads in exactly the writeToParcel order. A mismatch would shift every later value into
        // the wrong field without any exception.
        public DepositRecordModel readModel(Parcel parcel) {
            DepositRecordModel model = new DepositRecordModel();
            model.setBankcard(parcel.readString());
            model.setBankName(parcel.readString());
            model.setMoney(parcel.readString());
            model.setCreateTime(parcel.readString());
            model.setStatus(parcel.readString());
            model.setRemarks(parcel.readString());
            return model;
        }
    };
}
