/*
 * Body for the plate-state and detail calls; being a data class gives it value equality.
 */
package com.renmevik.parking.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class ParkingDetailReq(
        val parkid: String,
        val userid: String) : BaseReq()
