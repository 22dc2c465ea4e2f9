/*
 * Holds two double amounts, min_charge and service_charge, with plain getters and setters; both
 * stay 0.0 until set.
 */
package com.drareNix.tingche.depositlibrary.bean;

import com.drareNix.tingche.bean.Keep;

@Keep
public class ExchangeBean {

    private double min_charge;
    private double service_charge;

    public double getMin_charge() {
        return min_charge;
    }

    public void setMin_charge(double min_charge) {
        this.min_charge = min_charge;
    }

    public double getService_charge() {
        return service_charge;
    }

    public void setService_charge(double service_charge) {
        this.service_charge = service_charge;
    }
}
