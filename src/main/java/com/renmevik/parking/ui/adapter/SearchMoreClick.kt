/*
 * Each click runs findAll on QueryAddressDao's shared instance and hands the result to a
 * SearchMoreCallback built from this holder and adapter. The clicked view itself is not used.
 */
package com.renmevik.parking.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.parking.db.dao.QueryAddressDao

/**
 * 历史地点 "查看更多": 读出全部历史交给 adapter, 并隐藏该按钮
 */
internal class SearchMoreClick(
    private val adapter: SearchHistoryAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        QueryAddressDao.instance.findAll(SearchMoreCallback(holder, adapter))
    }
}
