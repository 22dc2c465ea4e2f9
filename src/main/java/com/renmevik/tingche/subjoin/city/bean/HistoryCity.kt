/*
 * City entry for history, with a fixed marker pinyin and the history type.
 */
package com.renmevik.tingche.subjoin.city.bean

class HistoryCity (city: String, provide: String, code: String, type: Int=City.VIEW_TYPE_HISTORY) : City(city, provide, "历史记录", code, type)
