/*
 * Keep-annotated holder for an about-us entry, carrying a title, a text, an end time and an id as
 * plain strings. The annotation keeps its field and accessor names intact through code shrinking.
 */
package com.drareNix.tingche.bean;

import android.support.annotation.Keep;

/**
 * 功能:关于我们
 */
@Keep
public class About {
    private String aboutEndtime;
    private String aboutTest;
    private String aboutTitle;
    private String id;

    /**
     * The getters return stored values as they are, so any field never set comes back null.
     */
    public String getAboutEndtime() {
        return aboutEndtime;
    }

    public String getAboutTest() {
        return aboutTest;
    }

    public String getAboutTitle() {
        return aboutTitle;
    }

    public String getId() {
        return id;
    }

    public void setAboutEndtime(String aboutEndtime) {
        this.aboutEndtime = aboutEndtime;
    }

    public void setAboutTest(String aboutTest) {
        this.aboutTest = aboutTest;
    }

    public void setAboutTitle(String aboutTitle) {
        this.aboutTitle = aboutTitle;
    }

    public void setId(String id) {
        this.id = id;
    }
}
