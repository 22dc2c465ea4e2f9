/*
 * Holds a city's name and its districts; both default to empty.
 */
package com.renmevik.citypick.bean

/**
 * 市
 */
class CityBean {
    var name: String = ""
    var districtList: MutableList<DistrictBean> = ArrayList()
}
