/*
 * City entry for the located city, with a fixed marker pinyin and the location type.
 */
package com.renmevik.tingche.subjoin.city.bean

class LocatedCity(
    name: String,
    provider: String,
    code: String,
    type: Int = City.VIEW_TYPE_LOCATION
) :  City(name, provider, "定位城市", code, type)
