/*
 * Body for getCenterPointForParkingList, pairing string coordinates with an integer distance and
 * paging fields.
 */
package com.renmevik.parking.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class ParkingListReq(
        val lat: String,
        val lng: String,
        val distance: Int,
        val page: Int,
        val limit: Int
) : BaseReq()
