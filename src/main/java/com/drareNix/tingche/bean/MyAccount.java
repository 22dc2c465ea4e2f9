/*
 * Holds one account snapshot as plain properties: a balance, a bank number, two further account
 * strings and a list of withdrawal entries. Each getter returns what its setter last stored, with
 * no checks or conversion, and a field never set stays null.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class MyAccount {
    /**
     * The balance is kept as a String, so any arithmetic on it needs parsing first and must handle
     * null or non-numeric text.
     */
    private String accountBalance;
    private String bankNumber;
    private List<Object> bankWithdrawals;
    private String payAcount;
    private String weixingAcount;

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public List<Object> getBankWithdrawals() {
        return bankWithdrawals;
    }

    public String getPayAcount() {
        return payAcount;
    }

    public String getWeixingAcount() {
        return weixingAcount;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBankWithdrawals(List<Object> bankWithdrawals) {
        this.bankWithdrawals = bankWithdrawals;
    }

    public void setPayAcount(String payAcount) {
        this.payAcount = payAcount;
    }

    public void setWeixingAcount(String weixingAcount) {
        this.weixingAcount = weixingAcount;
    }
}
