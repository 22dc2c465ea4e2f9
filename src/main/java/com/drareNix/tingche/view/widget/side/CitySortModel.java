package com.drareNix.tingche.view.widget.side;

/**
 * A city in the pinyin-sorted list: its name and index letter (A-Z or "#").
 */
public class CitySortModel {
    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
