/*
 * Wraps a list of DataCacheBean items as one object; the getter returns the same list instance the
 * setter stored, or null until it is set.
 */
package com.drareNix.tingche.model.entity;

import com.drareNix.tingche.bean.DataCacheBean;
import com.drareNix.tingche.bean.Keep;

import java.util.List;

@Keep
public class DataCacheModel {
    List<DataCacheBean> cacheBeans;

    public List<DataCacheBean> getCacheBeans() {
        return cacheBeans;
    }

    public void setCacheBeans(List<DataCacheBean> cacheBeans) {
        this.cacheBeans = cacheBeans;
    }
}
