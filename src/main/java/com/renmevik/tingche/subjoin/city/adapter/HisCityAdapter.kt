/*
 * Renders the history row, type 11, as a nested three-column grid of HistoryCity entries. When the
 * stored list is empty, the grid is hidden and a placeholder text is shown instead. Every bind
 * builds a fresh GridListAdapter, passes it the listener held at that moment, and feeds it the
 * list accumulated through setHisCities.
 */
package com.renmevik.tingche.subjoin.city.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renmevik.baseAdapter.holder.RViewHolder
import com.renmevik.baseAdapter.listener.RViewItem
import com.renmevik.tingche.subjoin.R
import com.renmevik.tingche.subjoin.city.bean.City
import com.renmevik.tingche.subjoin.city.bean.HistoryCity
import com.renmevik.tingche.subjoin.city.inter.InnerListener
import com.renmevik.tingche.subjoin.databinding.FragmentLayoutHotCityBinding

class HisCityAdapter : RViewItem<City> {

    private var innerListener: InnerListener<City>? = null

    /**
     * Holds the history entries despite its name. It lives as long as this style object, not the
     * bound view.
     */
    private val hotCities: MutableList<HistoryCity> = arrayListOf()


    fun setHisCities(data: List<HistoryCity>) {
        // Appends without clearing, so each call adds to earlier entries. CityPickAdapter redraws
        // row 1 afterwards.
        hotCities.addAll(data)
    }

    override fun getItemLayout(): Class<*> {
        return FragmentLayoutHotCityBinding::class.java
    }

    override fun isItemView(entity: City, position: Int): Boolean {
        return entity.type == 11
    }

    override fun openClick(): Boolean {
        return true
    }

    override fun convert(holder: RViewHolder, entity: City, position: Int) {

        val context = holder.getConvertView().context
        var adapter = GridListAdapter<HistoryCity>(context)
        // The listener is read at bind time, so setInnerListener must be called before the row
        // binds for taps to arrive.
        adapter.setInnerListener(innerListener)

        holder.itemView.run {

            val recyclerView = this.findViewById<RecyclerView>(R.id.recyclerView)
            val noHistoryTv = this.findViewById<TextView>(R.id.noHistoryTv)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter

            adapter.setData(hotCities)

            // An empty list swaps the grid for the placeholder; any entries reverse the swap,
            // since views may be reused.
            if(hotCities.size <= 0){
                recyclerView.visibility = View.GONE
                noHistoryTv.visibility = View.VISIBLE
            }else{
                recyclerView.visibility = View.VISIBLE
                noHistoryTv.visibility = View.GONE
            }
        }

    }

    fun setInnerListener(innerListener: InnerListener<City>) {
        this.innerListener = innerListener
    }


}
