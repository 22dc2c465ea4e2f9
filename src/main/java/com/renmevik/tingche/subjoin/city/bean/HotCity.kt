/*
 * City entry for hot cities, with a fixed marker pinyin and the hot type.
 */
package com.renmevik.tingche.subjoin.city.bean

class HotCity(name: String?, provider: String, code: String, type: Int = City.VIEW_TYPE_HOT) :
    City(name, provider, "热门城市", code, type)
