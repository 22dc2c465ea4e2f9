/*
 * Holds a province's name and its cities; both default to empty.
 */
package com.renmevik.citypick.bean

/**
 * 省
 */
class ProvinceBean {
    var name: String = ""
    var cityList: MutableList<CityBean> = ArrayList()
}
