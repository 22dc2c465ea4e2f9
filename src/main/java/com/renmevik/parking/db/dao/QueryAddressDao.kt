/*
 * Keeps a recency-ordered history of searched addresses. Writes first look up rows by poiId, so a
 * repeated address gets a fresh updateTime instead of a second row. Reads hand rows, newest first,
 * to a callback through LitePal's async find, and one lazily created instance is shared through
 * the companion.
 */
package com.renmevik.parking.db.dao

import android.text.TextUtils
import com.amap.api.services.core.PoiItem
import com.renmevik.base.utils.DateUtils
import com.renmevik.parking.db.DBQueryAddressBean
import org.litepal.LitePal

class QueryAddressDao {

    fun saveOrUpdate(queryAddressBean: DBQueryAddressBean) {
        val curTime = DateUtils.getCurTime()
        val qaList = LitePal.where(
            "poiId=?",
            queryAddressBean.poiId
        ).find(DBQueryAddressBean::class.java)

        // A known poiId rewrites every matching row with this bean's values and the current time;
        // an unknown poiId is inserted only when it is non-empty.
        if (qaList.isNotEmpty()) {
            queryAddressBean.updateTime = curTime
            queryAddressBean.updateAll("poiId=?", queryAddressBean.poiId)
        } else {
            if (!TextUtils.isEmpty(queryAddressBean.poiId)) {
                queryAddressBean.save()
            }
        }
    }

    fun save(
        poiItem: PoiItem
    ) {
        val curTime = DateUtils.getCurTime()
        val qaList = LitePal.where(
            "poiId=?",
            poiItem.poiId
        ).find(DBQueryAddressBean::class.java)

        if (qaList.isNotEmpty()) {
            // Only the first match's timestamp changes, and its values are then written to all
            // rows with that poiId.
            qaList[0].apply {
                updateTime = curTime
            }.updateAll("poiId=?", poiItem.poiId)
        } else {
            DBQueryAddressBean(
                poiId = poiItem.poiId,
                placeName = poiItem.title,
                address = poiItem.snippet,
                lat = poiItem.latLonPoint.latitude.toString(),
                lng = poiItem.latLonPoint.longitude.toString(),
                updateTime = curTime
            ).save()
        }
    }

    fun findAll(method: (MutableList<DBQueryAddressBean>) -> Unit) {
        LitePal.order("updateTime DESC")
            .findAsync(DBQueryAddressBean::class.java)
            .listen {
                method(it)
            }
    }

    fun findAllByLimit(limit: Int, method: (MutableList<DBQueryAddressBean>) -> Unit) {
        // With a limit of 5, this yields the five most recently updated addresses.
        LitePal.offset(0).limit(limit).order("updateTime DESC")
            .findAsync(DBQueryAddressBean::class.java)
            .listen {
                method(it)
            }
    }

    fun deleteAll() {
        LitePal.deleteAll(DBQueryAddressBean::class.java)
    }

    companion object {

        /**
         * Renaming the function to instance() on the JVM keeps it from clashing with the
         * property's getInstance getter.
         */
        val instance: QueryAddressDao by lazy { QueryAddressDao() }
        @JvmName("instance") fun getInstance() = instance
    }
}
