/*
 * Keeps a per-user history of viewed parks in the DbMapPark table through LitePal. save looks the
 * park up on the calling thread, then either refreshes its createTime or inserts a row holding its
 * JSON, and writes asynchronously. The finders return rows newest first by createTime, filtered by
 * the userId read at each call.
 */
package com.renmevik.parking.db.dao

import com.renmevik.base.utils.DateUtils
import com.renmevik.parking.db.DbMapPark
import com.renmevik.parking.model.MapPark
import com.renmevik.provider.ext.userId

import org.litepal.LitePal
import org.litepal.crud.callback.FindMultiCallback
import org.litepal.crud.callback.SaveCallback

/**数据库最近条目里面有type区分
 * */
class SearchDataDao {
    companion object {
        val instance: SearchDataDao by lazy { SearchDataDao() }
        /**
         * JvmName is needed because the instance property already compiles to a getInstance
         * getter, and without it the two JVM signatures clash.
         */
        @JvmName("instance") fun getInstance() = instance
    }

    fun saveOrUpdate(dbMapPark: DbMapPark) {
        // Stamps the current time before saving, so this row sorts first in findByLimit.
        dbMapPark.createTime = DateUtils.getCurTime()
        dbMapPark.saveAsync().listen(SaveCallback {

        })
    }

    /**保存停车场数据
     * 已存在则只更新创建时间*/
    fun save(mapPark: MapPark) {
        val curTime = DateUtils.getCurTime()

        val park: DbMapPark
        val query = LitePal.where("parkid=? and userid=?", mapPark.parkid, userId)
        val request = query.find(DbMapPark::class.java)
        // An existing row keeps its original content and only its createTime moves, so a changed
        // MapPark is not stored again. When several rows match, only the first is touched.
        if (request.isNotEmpty()) {
            park = request[0]
            park.createTime = curTime
            park.saveAsync().listen(SaveCallback {

            })
        } else {
            park = DbMapPark(userId, mapPark.parkid, curTime)
            park.setContent(mapPark)
            park.saveAsync().listen(SaveCallback {

            })
        }
    }

    /**查询最新的数据
     *
     * 查询DbMapPark表
     * 并且userid == 当前userid
     * 根据创建时间排序
     * */
    fun findByLimit(limit: Int, method: (retList: List<DbMapPark>) -> Unit) {
        val query = LitePal.where("userid=?", userId)
            .order("createTime DESC")
            .limit(limit)
            .offset(0)
        query.findAsync(DbMapPark::class.java).listen(object : FindMultiCallback<DbMapPark> {
            override fun onFinish(retList: List<DbMapPark>) {
                method(retList)
            }
        })
    }

    fun findByLimitNoAsy(limit: Int): List<DbMapPark> {
        val query = LitePal.where("userid=?", userId)
            .order("createTime DESC")
            .limit(limit)
            .offset(0)
        return query.find(DbMapPark::class.java)
    }

    /**
     * 查询所有
     */
    fun findAll(method: (retList: List<DbMapPark>) -> Unit) {
        // Orders by createTime only, with no userid filter, so rows for every user come back.
        val query = LitePal.order("createTime DESC")
        query.findAsync(DbMapPark::class.java).listen(object : FindMultiCallback<DbMapPark> {
            override fun onFinish(retList: List<DbMapPark>?) {
                method(retList!!)
            }
        })
    }

    fun deleteAll() {
        // Despite the name, this removes only the rows whose userid matches the current userId.
        LitePal.deleteAll(DbMapPark::class.java, "userid=?", userId)
    }
}
