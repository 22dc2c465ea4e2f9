package com.drareNix.tingche.utils;

import com.drareNix.tingche.view.widget.side.CitySortModel;

import java.util.Comparator;

/**
 * Orders cities by their index letter, "#" after A-Z, then by the pinyin of the name.
 */
public class PinyinComparator implements Comparator<CitySortModel> {

    @Override
    public int compare(CitySortModel a, CitySortModel b) {
        if (!a.getSortLetters().equals(b.getSortLetters())) {
            if ("#".equals(a.getSortLetters())) return 1;
            if ("#".equals(b.getSortLetters())) return -1;
            return a.getSortLetters().compareTo(b.getSortLetters());
        }
        CharacterParser parser = CharacterParser.getInstance();
        return parser.toPinyin(a.getName()).compareTo(parser.toPinyin(b.getName()));
    }
}
