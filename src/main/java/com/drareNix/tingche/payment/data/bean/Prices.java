/*
 * Pairs a price string with a boolean select flag, and the one-argument constructor leaves select
 * false.
 */
package com.drareNix.tingche.payment.data.bean;

import com.drareNix.tingche.bean.Keep;

@Keep
public class Prices {

    private String price;
    private boolean select;

    public Prices() {
    }

    public Prices(String price) {
        this.price = price;
    }

    public Prices(String price, boolean select) {
        this.price = price;
        this.select = select;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Returns the same flag as isSelect, so both getters must keep reading select for either name
     * to give one value.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
