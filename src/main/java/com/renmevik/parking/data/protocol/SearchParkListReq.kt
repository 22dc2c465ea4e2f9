/*
 * Body for getSearchForParkingList: a name query plus string coordinates and paging fields.
 */
package com.renmevik.parking.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class SearchParkListReq(
        val parkname: String,
        val lat : String,
        val lng : String,
        val page: Int,
        val limit: Int
) : BaseReq()
