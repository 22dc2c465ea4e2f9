/*
 * Holds a district's name and zipcode; both default to empty strings.
 */
package com.renmevik.citypick.bean

/**
 * 区/县
 */
class DistrictBean {
    var name: String = ""
    var zipcode: String = ""
}
