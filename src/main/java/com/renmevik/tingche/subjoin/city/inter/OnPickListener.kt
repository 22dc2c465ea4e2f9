/*
 * Callback for picking a City at a position, for locating, or for cancelling.
 */
package com.renmevik.tingche.subjoin.city.inter

import com.renmevik.tingche.subjoin.city.bean.City

interface OnPickListener {
    fun onPick(position: Int, data: City)

    fun onLocate()

    fun cancel()

}
