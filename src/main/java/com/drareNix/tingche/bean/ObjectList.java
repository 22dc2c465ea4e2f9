/*
 * Pairs two strings, handling and objection, as a plain holder; each getter returns what its
 * setter stored, or null until set.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class ObjectList {
    private String handling;
    private String objection;

    public String getHandling() {
        return handling;
    }

    public String getObjection() {
        return objection;
    }

    public void setHandling(String handling) {
        this.handling = handling;
    }

    public void setObjection(String objection) {
        this.objection = objection;
    }
}
