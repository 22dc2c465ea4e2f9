package com.renmevik.parking.event

import com.amap.api.services.core.PoiItem

/**
 * @desc   : 点击传出事件
 */
class ChoicePointEvent(val poiItem: PoiItem)
