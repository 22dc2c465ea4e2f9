/*
 * Body for ParkApi.getCollectParking, sending the user id, the paging fields and the coordinates
 * as strings.
 */
package com.renmevik.parking.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class CollectReq(val userid : String,
                 val page : Int,
                 val limit: Int,
                 val lat: String,
                 val lng : String
) : BaseReq()
