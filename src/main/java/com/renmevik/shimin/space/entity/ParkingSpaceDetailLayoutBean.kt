/*
 * Row type in a parking space detail layout, holding one of the companion's constants.
 */
package com.renmevik.shimin.space.entity

/*
* 车位详细信息的布局
* */
class ParkingSpaceDetailLayoutBean(val type : Int){
    /**
     * The constants run from 0 to 4 with no gaps.
     */
    companion object {
        const val PARKING_SPACE_HEADER : Int = 0
        const val PARKING_SPACE_PLATE_MSG : Int = 1
        const val PARKING_SPACE_SPACE_MSG : Int = 2
        const val PARKING_SPACE_SPACE_CLOCK : Int = 3
        const val PARKING_SPACE_SPACE_OPEN_CLOCK : Int = 4
    }
}
