/*
 * Title, icon and background resources plus three selection flags that start false.
 */
package com.renmevik.parking.bean

class ScreenBean(
    val title:String,
    val icon:Int,
    val bg:Int,
    var selectShared:Boolean = false,
    var selectDc:Boolean = false,
    var selectBattery:Boolean = false
) {
}
