/*
 * Stores recently chosen cities for each user through LitePal, keyed by city name and user id. The
 * save method refreshes the timestamp of an existing row for the same city and user instead of
 * inserting another one. Because of that, picking a city again moves it to the top of findAll,
 * which sorts by createTime descending and keeps three rows.
 */
package com.renmevik.tingche.subjoin.city.manager

import com.renmevik.base.utils.DateUtils
import com.renmevik.provider.ext.getUserId
import com.renmevik.tingche.subjoin.city.bean.City
import com.renmevik.tingche.subjoin.city.manager.db.HistoryCityBean

import org.litepal.LitePal

class HistoryCityDao {
    companion object {
        val instance: HistoryCityDao by lazy { HistoryCityDao() }

        @JvmName("instance")
        fun getInstance() = instance
    }

    /**
     * 获取当前用户最近的三条历史城市记录
     */
    fun findAll(method: (data: MutableList<HistoryCityBean>) -> Unit) {
        // Newest first, capped at three rows of the current user; the list is handed to the
        // callback synchronously rather than returned.
        var query =
            LitePal.where("userid =?", getUserId()).order("createTime DESC").limit(3)
        var list = query.find(HistoryCityBean::class.java)

        return method(list)
    }

    fun find(dbParkPlateBean: HistoryCityBean): MutableList<HistoryCityBean> {
        val query = LitePal.where("city =? and userid =?", dbParkPlateBean.city, getUserId())
        return query.find(HistoryCityBean::class.java)
    }

    fun update(
        dbParkPlateBean: HistoryCityBean,
        method: () -> Unit
    ) {
        dbParkPlateBean.createTime = DateUtils.getCurTime()
        dbParkPlateBean.save()

    }

    /**
     * A null code is stored as "0", and a null city name throws because of the !! operator.
     */
    fun save(history: City) {
        val curTime = DateUtils.getCurTime()
        val historyCityBean = HistoryCityBean(
            history.city!!,
            history.code ?: "0",
            getUserId(),
            curTime
        )
        val list: MutableList<HistoryCityBean> =
            find(historyCityBean)
        // Only the first match is refreshed; setting createTime to now makes it sort first in
        // findAll.
        if (!list.isEmpty()) {
            val dbHistoryCityBean = list.get(0)
            dbHistoryCityBean.createTime = curTime
            dbHistoryCityBean.save()
        } else {
            historyCityBean.save()

        }
    }

    /**
     * No userid filter is applied here, so rows of every user are removed, unlike delete below.
     */
    fun deleteAll() {
        LitePal.deleteAll(HistoryCityBean::class.java)
    }

    fun delete(city: String ) {
        LitePal.deleteAll(HistoryCityBean::class.java,"city =? and userid =?",city , getUserId() )
    }

}
