/*
 * Clears stored search history and then the adapter's list.
 */
package com.renmevik.parking.ui.adapter

import android.view.View
import com.renmevik.parking.db.dao.QueryAddressDao

/**
 * 历史地点 "清空": 删除全部历史并清空列表
 */
internal class ClearMoreClick(private val adapter: SearchHistoryAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Stored rows are deleted before the adapter receives its new empty list.
        QueryAddressDao.instance.deleteAll()
        adapter.setData(mutableListOf())
    }
}
