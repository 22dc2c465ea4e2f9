/*
 * Carries a list of ParkReportBean records; the setter keeps the caller's list by reference and
 * the getter returns it unchanged, or null if it was never set.
 */
package com.drareNix.tingche.model.entity;

import com.drareNix.tingche.bean.Keep;
import com.drareNix.tingche.bean.ParkReportBean;

import java.util.List;

@Keep
public class ParkReportEntity {
    private List<ParkReportBean> parkReportBeans;

    public List<ParkReportBean> getParkReportBeans() {
        return parkReportBeans;
    }

    public void setParkReportBeans(List<ParkReportBean> parkReportBeans) {
        this.parkReportBeans = parkReportBeans;
    }
}
