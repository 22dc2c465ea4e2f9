/*
 * Wraps a list of ParkLogBean records in a package-visible field; the getter returns that same
 * list, or null until setLogBeans is called.
 */
package com.drareNix.tingche.model.entity.mainEntity;

import com.drareNix.tingche.bean.Keep;
import com.drareNix.tingche.bean.ParkLogBean;

import java.util.List;

@Keep
public class MainParkLogEntity {
    List<ParkLogBean> logBeans;

    public List<ParkLogBean> getLogBeans() {
        return logBeans;
    }

    public void setLogBeans(List<ParkLogBean> logBeans) {
        this.logBeans = logBeans;
    }
}
