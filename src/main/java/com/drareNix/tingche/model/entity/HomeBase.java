package com.drareNix.tingche.model.entity;

/**
 * One row of the home list; its type picks the row layout.
 */
public class HomeBase {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
