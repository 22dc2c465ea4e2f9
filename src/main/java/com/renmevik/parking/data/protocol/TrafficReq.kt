/*
 * Body for ParkApi.getTraffic, which posts only a city string.
 */
package com.renmevik.parking.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class TrafficReq(val city: String) : BaseReq()
