/*
 * Renders the plain city rows of the city picker list. It claims entities whose type is 0, writes
 * the city name into the row, and on a tap reports the row position and the City to the shared
 * InnerListener. Until setInnerListener is called, taps do nothing because the call is null-safe.
 */
package com.renmevik.tingche.subjoin.city.adapter

import android.widget.TextView

import com.renmevik.base.ext.onClick
import com.renmevik.baseAdapter.holder.RViewHolder
import com.renmevik.baseAdapter.listener.RViewItem
import com.renmevik.tingche.subjoin.R
import com.renmevik.tingche.subjoin.city.bean.City
import com.renmevik.tingche.subjoin.city.inter.InnerListener
import com.renmevik.tingche.subjoin.databinding.FragmentLayoutDefaultCityPickBinding

class CityListAdapter : RViewItem<City> {

    private var innerListener: InnerListener<City>? = null

    override fun getItemLayout(): Class<*> {
        return FragmentLayoutDefaultCityPickBinding::class.java
    }

    /**
     * Only type 0 is handled here. Types 11 and 12 go to the history and hot styles that
     * CityPickAdapter registers alongside this one.
     */
    override fun isItemView(entity: City, position: Int): Boolean {
        return entity.type == 0
    }

    override fun openClick(): Boolean {
        return true
    }

    override fun convert(holder: RViewHolder, entity: City, position: Int) {
        holder.itemView.run {
            findViewById<TextView>(R.id.cityName).text = entity.city
            onClick {
                innerListener?.dimiss(
                    position,
                    entity
                )
            }
        }
    }

    fun setInnerListener(innerListener: InnerListener<City>) {
        this.innerListener = innerListener
    }


}
