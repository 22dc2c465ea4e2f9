/*
 * Park record stored through LitePal. The detail and search beans extend it.
 */
package com.renmevik.parking.model

import org.litepal.crud.LitePalSupport

open class MapPark(
        var parkid: String,
        var parkname: String?,
        var parktype: Int?,
        var dist: String?,
        var unuse: Int,
        var price: Float?,
        var mchid: String?,
        var address: String?,
        var totalspace: Int?,
        var lat: String,
        var lng: String,
        val ischarge: Boolean = false,
        val isgeomagnetic: Int? = 0,
        val isbook: Boolean = false
): LitePalSupport() {
    /**
     * LitePal needs this no-argument constructor. It sets the text fields to empty strings and the
     * numbers to 0, and leaves price and totalspace null.
     */
    constructor() : this("", "", 0, "", 0, null, "", "", null, "", "")
}
