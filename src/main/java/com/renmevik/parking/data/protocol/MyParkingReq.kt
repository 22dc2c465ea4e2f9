/*
 * Body for both adding and deleting a favourite through ParkApi.
 */
package com.renmevik.parking.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class MyParkingReq(val userid : String,val parkid : String) : BaseReq()
