/*
 * Receives a list of entries, hides the footer's search-more button on the given holder, then
 * replaces the adapter's data with that list.
 */
package com.renmevik.parking.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.parking.db.DBQueryAddressBean
import kotlinx.android.synthetic.main.item_footer_history.view.*

internal class SearchMoreCallback(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: SearchHistoryAdapter
) :
    (List<DBQueryAddressBean>) -> Unit {
    override fun invoke(data: List<DBQueryAddressBean>) {
        holder.itemView.searchMore.visibility = View.GONE
        adapter.setData(data)
    }

}
