package com.drareNix.tingche.utils;

/**
 * Chinese text to toneless lowercase pinyin (see CharacterParser).
 */
public class PinyinConverter {

    public String convert(String text) {
        return CharacterParser.getInstance().toPinyin(text);
    }
}
