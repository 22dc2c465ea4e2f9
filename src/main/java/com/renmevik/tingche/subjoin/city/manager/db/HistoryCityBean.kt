package com.renmevik.tingche.subjoin.city.manager.db

import org.litepal.crud.LitePalSupport

/**
 * 由Litepal驱动的历史城市记录
 */
class HistoryCityBean(val city: String, val code: String, val userid: String, var createTime: Long) :
    LitePalSupport()
