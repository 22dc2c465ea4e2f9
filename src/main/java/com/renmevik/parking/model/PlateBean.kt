/*
 * Describes one car parked at a carport. A secondary constructor builds simplified entries.
 */
package com.renmevik.parking.model

import com.google.gson.annotations.Expose

/**
 * @Description: 车牌号
 */

class PlateBean(
        val parkid: String,
        val parkname: String,
        val mchname: String,
        val carportcode:String,
        val zone:String,
        val carno: String,
        val cartype: String,
        val carclass: String,
        val intime:String,
        val inpic:String,
        val isout:String?,
        val status:Int,
        val platecredible:String,
        val datastatus:String,
        val devicecode:String,
        @Expose(serialize = false ,deserialize = false) val spaceCount: Int = 1
)
{
    /**
     * Builds an entry that holds only a title (stored in parkname), a zone and spaceCount. Every
     * other string is empty and status is 0.
     */
    constructor(title:String,zone:String,spaceCount:Int):this("",title,"","",zone,"","","","","","",0,"","","",spaceCount)
}
