/*
 * Holds one search text string, seachContext, read and written unchanged through its getter and
 * setter.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class SearchBean {

    private String seachContext;

    public String getSeachContext() {
        return seachContext;
    }

    public void setSeachContext(String seachContext) {
        this.seachContext = seachContext;
    }
}
