/*
 * Stores and reads the current user's recent plate history through LitePal, as DbParkPlateBean
 * rows. save either inserts a plate or refreshes the createTime of an existing one. findAll runs
 * its query asynchronously and hands the three newest plates to a callback. Every query filters by
 * getUserId(), read at call time, except deleteAll.
 */
package com.renmevik.park.manager.db

import com.renmevik.base.utils.DateUtils
import com.renmevik.provider.ext.getUserId

import org.litepal.LitePal
import org.litepal.crud.callback.FindMultiCallback

class VehicleHistoryDao{
    companion object{
        /**
         * Lazy singleton, created on first access to instance.
         */
        val instance: VehicleHistoryDao by lazy {
            VehicleHistoryDao()
        }

    }
    //按创建时间降序取当前用户最近的3条历史车牌
    fun findAll(method : (List<DbParkPlateBean>) -> Unit){
        // The callback runs when the async query finishes, not before findAll returns.
        LitePal.where("userid =?",getUserId()).order("createTime DESC").limit(3).findAsync(
            DbParkPlateBean::class.java).listen(
            FindMultiCallback { list ->
                method.invoke(list)
            })
    }

    fun find(dbParkPlateBean : DbParkPlateBean): MutableList<DbParkPlateBean> {
        return LitePal.where("plateNumber =? and userid =?",dbParkPlateBean.plateNumber,getUserId()).find(DbParkPlateBean::class.java)
    }

    /**
     * Stamps the current time before saving, then runs method only after save returns.
     */
    fun update(dbParkPlateBean : DbParkPlateBean,method : () -> Unit) {
        dbParkPlateBean.createTime = DateUtils.getCurTime()
        dbParkPlateBean.save()
        method.invoke()
    }

    fun save(plateNumber: String) {
        val curTime = DateUtils.getCurTime()
        val plate = DbParkPlateBean(plateNumber, getUserId(), curTime)
        val savedPlates = find(plate)

        // A match keeps its row, and only its createTime moves to now, so it rises to the top of
        // findAll's result.
        if (savedPlates.isNotEmpty())  {
            savedPlates[0].createTime = curTime
            savedPlates[0].updateAll("plateNumber =? and userid =?",plateNumber,getUserId())
        }else{
            plate.save()
        }


    }

    fun deleteAll(){
       // Removes the rows of every user, not only the current one.
       LitePal.deleteAll(DbParkPlateBean::class.java)
    }
    fun delete(plateNumber: String){
        LitePal.deleteAll(DbParkPlateBean::class.java,"plateNumber =? and userid =?",plateNumber,getUserId())
    }
}
