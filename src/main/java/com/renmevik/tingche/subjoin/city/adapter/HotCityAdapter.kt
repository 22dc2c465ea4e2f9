/*
 * Renders the hot-cities row, type 12, as a nested three-column grid of HotCity entries. Each bind
 * creates a new GridListAdapter, gives it the listener stored here, and passes it every city
 * collected so far. Unlike the history row, nothing is shown specially when the list is empty.
 */
package com.renmevik.tingche.subjoin.city.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renmevik.baseAdapter.holder.RViewHolder
import com.renmevik.baseAdapter.listener.RViewItem
import com.renmevik.tingche.subjoin.R
import com.renmevik.tingche.subjoin.city.bean.City
import com.renmevik.tingche.subjoin.city.bean.HotCity
import com.renmevik.tingche.subjoin.city.inter.InnerListener
import com.renmevik.tingche.subjoin.databinding.FragmentLayoutHotCityBinding

class HotCityAdapter : RViewItem<City> {

    private var innerListener: InnerListener<City>? = null

    /**
     * Entries collected by setHotCities. They persist across binds and are handed to each new grid
     * adapter.
     */
    private val hotCities: MutableList<HotCity> = arrayListOf()


    fun setHotCities(data: List<HotCity>) {
        // Adds to the existing entries rather than replacing them. CityPickAdapter.setHotData
        // redraws row 2 afterwards.
        hotCities.addAll(data)
    }

    override fun getItemLayout(): Class<*> {
        return FragmentLayoutHotCityBinding::class.java
    }

    override fun isItemView(entity: City, position: Int): Boolean {
        return entity.type == 12
    }

    override fun openClick(): Boolean {
        return true
    }

    override fun convert(holder: RViewHolder, entity: City, position: Int) {

            val context = holder.getConvertView().context
            var adapter = GridListAdapter<HotCity>(context)
            // Captures the listener at bind time, so a listener set later reaches the grid only
            // after the row is bound again.
            adapter.setInnerListener(innerListener)

            holder.itemView.run {

                val recyclerView = this.findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
                recyclerView.adapter = adapter

                adapter.setData(hotCities)
            }

    }

    fun setInnerListener(innerListener: InnerListener<City>) {
        this.innerListener = innerListener
    }


}
