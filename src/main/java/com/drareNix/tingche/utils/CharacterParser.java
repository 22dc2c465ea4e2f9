package com.drareNix.tingche.utils;

import android.icu.text.Transliterator;

/**
 * Chinese text to toneless lowercase pinyin without spaces ("北京市" gives "beijingshi"), by the
 * platform's ICU transliterator (name readings); other characters pass through.
 */
public class CharacterParser {

    private static CharacterParser instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Lower");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String toPinyin(String text) {
        return text == null ? "" : transliterator.transliterate(text).replace(" ", "");
    }
}
