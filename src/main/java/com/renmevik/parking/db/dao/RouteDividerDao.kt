/*
 * Keeps a history of routes between two addresses, each stored once under the id
 * "currentPoiId:targetPoiId". Writes refresh updateTime on an existing row or insert a new one.
 * Reads hand rows, newest first, to a callback through LitePal's async find.
 */
package com.renmevik.parking.db.dao

import android.text.TextUtils
import com.renmevik.base.utils.DateUtils
import com.renmevik.base.utils.GsonUtils
import com.renmevik.parking.db.DBQueryAddressBean
import com.renmevik.parking.db.DBRouteDividerBean
import org.litepal.LitePal

class RouteDividerDao {

    fun saveOrUpdate(routeDivider: DBRouteDividerBean) {
        // The time is always stamped, but only a non-empty dividerId is written: onto the row
        // with that dividerId, or as a new row when there is none.
        routeDivider.updateTime = DateUtils.getCurTime()
        if (!TextUtils.isEmpty(routeDivider.dividerId)) {
            if (routeDivider.updateAll("dividerId=?", routeDivider.dividerId) == 0) {
                routeDivider.save()
            }
        }
    }

    fun save(
        currentDivider: DBQueryAddressBean,
        targetDivider: DBQueryAddressBean
    ) {
        val curTime = DateUtils.getCurTime()
        // Direction matters: poiIds "A1" and "B2" give "A1:B2", while the reverse trip gets its
        // own row "B2:A1".
        val dividerId = "${currentDivider.poiId}:${targetDivider.poiId}"
        val qaList = LitePal.where(
            "dividerId=?",
            dividerId
        ).find(DBRouteDividerBean::class.java)

        if (qaList.isNotEmpty()) {
            // Only the timestamp is refreshed; the stored JSON of both ends stays as it was first
            // saved.
            qaList[0].apply {
                updateTime = curTime
            }.save()
        } else {
            // Each end is serialized to JSON so the row can rebuild both DBQueryAddressBean
            // objects later.
            DBRouteDividerBean(
                dividerId = dividerId,
                currentPoi = GsonUtils.instance.getBeanToJson(currentDivider),
                targetPoi = GsonUtils.instance.getBeanToJson(targetDivider),
                updateTime = curTime
            ).save()
        }
    }

    fun findAll(method: (List<DBRouteDividerBean>) -> Unit) {
        LitePal.order("updateTime DESC")
            .findAsync(DBRouteDividerBean::class.java)
            .listen {
                method(it)
            }
    }

    fun findAllByLimit(limit: Int, method: (List<DBRouteDividerBean>) -> Unit) {
        // Returns at most limit routes, the most recently updated first.
        LitePal.limit(limit).offset(0).order("updateTime DESC")
            .findAsync(DBRouteDividerBean::class.java)
            .listen {
                method(it)
            }
    }

    fun deleteAll() {
        LitePal.deleteAll(DBRouteDividerBean::class.java)
    }

    companion object {
        /**
         * Uses the same lazy singleton pattern as QueryAddressDao, including the JVM name
         * instance().
         */
        val instance: RouteDividerDao by lazy { RouteDividerDao() }
        @JvmName("instance") fun getInstance() = instance
    }
}
