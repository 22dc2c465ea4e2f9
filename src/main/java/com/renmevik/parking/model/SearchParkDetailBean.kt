package com.renmevik.parking.model

/**
 * @Description: 文本搜索的
 */

class SearchParkDetailBean(val type:Int = 0) : MapPark()
