/*
 * Holds one invoice record as twenty string fields and one int count, with plain getters and
 * setters, and flattens it into an Android Parcel so it can be handed between components.
 * writeToParcel writes all twenty-one fields in a fixed sequence, and the CREATOR's readInvoice
 * builds a fresh Invoice and fills it through the setters in that same sequence. Parcel values
 * carry no names, so the two sequences are the only thing tying each value to its field. Any field
 * added, removed or reordered must change both methods together.
 */
package com.drareNix.tingche.bean;

import android.os.Parcel;
import android.os.Parcelable;

@Keep
public class Invoice implements Parcelable{
    private String id;
    private String hyid;
    private String email;
    private String invoiceType;
    private String title;
    private String dutyparagraph;
    private String content;
    private String payment;
    private String phone;
    private String site;
    private String bank;
    private String bankaccount;
    private String state;
    private String accid;
    private String plate_number;
    private String time;
    private String applytime;
    /**
     * The only non-string field. It travels with writeInt/readInt at its slot between applytime
     * and message, so changing its type means changing both parcel methods.
     */
    private int count;
    private String message;
    private String c_url;
    private String fpid;

    public String getAccid() {
        return accid;
    }

    public String getApplytime() {
        return applytime;
    }

    public String getBank() {
        return bank;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public String getC_url() {
        return c_url;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getDutyparagraph() {
        return dutyparagraph;
    }

    public String getEmail() {
        return email;
    }

    public String getFpid() {
        return fpid;
    }

    public String getHyid() {
        return hyid;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getMessage() {
        return message;
    }

    public String getPayment() {
        return payment;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getSite() {
        return site;
    }

    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public void setC_url(String c_url) {
        this.c_url = c_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDutyparagraph(String dutyparagraph) {
        this.dutyparagraph = dutyparagraph;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFpid(String fpid) {
        this.fpid = fpid;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor, so no special content flags
        // apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout that readInvoice mirrors one-for-one. writeString
        // accepts null, so unset fields travel as null and come back as null rather than failing.
        dest.writeString(id);
        dest.writeString(hyid);
        dest.writeString(email);
        dest.writeString(invoiceType);
        dest.writeString(title);
        dest.writeString(dutyparagraph);
        dest.writeString(content);
        dest.writeString(payment);
        dest.writeString(phone);
        dest.writeString(site);
        dest.writeString(bank);
        dest.writeString(bankaccount);
        dest.writeString(state);
        dest.writeString(accid);
        dest.writeString(plate_number);
        dest.writeString(time);
        dest.writeString(applytime);
        // The int slot sits between applytime and message. Writing it with writeString instead
        // would shift every later read by one value.
        dest.writeInt(count);
        dest.writeString(message);
        dest.writeString(c_url);
        dest.writeString(fpid);
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding an Invoice from a
     * Parcel, so it must keep that name and modifiers.
     */
    public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel source) {
            // Delegates to readInvoice, which holds the field-by-field read sequence.
            return readInvoice(source);
        }

        @Override
        public Invoice[] newArray(int size) {
            // Used when a typed Invoice array is read from a Parcel. Its slots start as null and
            // are filled by the caller.
            return newInvoiceArray(size);
        }

        public Invoice readInvoice(Parcel p){
            // Starts from the no-arg constructor and fills each field through its setter, so every
            // field set here has exactly one matching write in writeToParcel. Example: the seventh
            // value written is content, and the seventh read goes to setContent.
            Invoice invoice = new Invoice();
            invoice.setId(p.readString());
            invoice.setHyid(p.readString());
            invoice.setEmail(p.readString());
            invoice.setInvoiceType(p.readString());
            invoice.setTitle(p.readString());
            invoice.setDutyparagraph(p.readString());
            invoice.setContent(p.readString());
            invoice.setPayment(p.readString());
            invoice.setPhone(p.readString());
            invoice.setSite(p.readString());
            invoice.setBank(p.readString());
            invoice.setBankaccount(p.readString());
            invoice.setState(p.readString());
            invoice.setAccid(p.readString());
            invoice.setPlate_number(p.readString());
            invoice.setTime(p.readString());
            invoice.setApplytime(p.readString());
            // Must stay readInt to match the writeInt for count. Any mismatch here misaligns
            // message, c_url and fpid, which follow it.
            invoice.setCount(p.readInt());
            invoice.setMessage(p.readString());
            invoice.setC_url(p.readString());
            invoice.setFpid(p.readString());
            // Every field has been assigned from the parcel by this point, including nulls that
            // were written as null.
            return invoice;
        }

        public Invoice[] newInvoiceArray(int size){
            // Returns an array of the requested length with every element null.
            return new Invoice[size];
        }
    };
}
