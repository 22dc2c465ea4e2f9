/*
 * Drives the whole city picker list through one RViewAdapter. Each City row is bound by whichever
 * of the four registered item styles matches its type. The setters redraw fixed rows 0, 1 and 2,
 * so the data list must hold the location, history and hot entries in that order. Location updates
 * redraw row 0 only while it is visible; otherwise stateChanged keeps the update pending for
 * scrollToSection. Both scrolling and refreshing do nothing until setLayoutManager has been
 * called.
 */
package com.renmevik.tingche.subjoin.city.adapter

import android.os.Handler
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.renmevik.baseAdapter.base.RViewAdapter
import com.renmevik.tingche.subjoin.city.bean.City
import com.renmevik.tingche.subjoin.city.bean.HistoryCity
import com.renmevik.tingche.subjoin.city.bean.HotCity
import com.renmevik.tingche.subjoin.city.bean.LocatedCity
import com.renmevik.tingche.subjoin.city.inter.InnerListener

class CityPickAdapter:RViewAdapter<City>() {

    /**
     * The location style starts with 123, the same value as locationState, so both agree before
     * any update.
     */
    private var locationAdapter = LocationAdapter(123)

    private var hotCityAdapter = HotCityAdapter()

    private var historyCity = HisCityAdapter()

    private var defaultAdapter = CityListAdapter()

    private var mLayoutManager: LinearLayoutManager? = null

    private var locationState = 123

    /**
     * Records a location-state change that has not yet been redrawn. updateLocateState sets it,
     * and it is cleared only when refreshLocationItem actually redraws row 0.
     */
    private var stateChanged = false

    init {
        addItemStyles(locationAdapter)
        addItemStyles(hotCityAdapter)
        addItemStyles(historyCity)
        addItemStyles(defaultAdapter)
    }


    fun setLocationState(locationState: Int) {
        this.locationState = locationState
        locationAdapter.setLocationState(locationState)
        notifyItemChanged(0)
    }

    fun setHistoryData(mHisCities: List<HistoryCity>) {
        historyCity.setHisCities(mHisCities)
        notifyItemChanged(1)
    }

    fun setHotData(mHotData: List<HotCity>) {
        hotCityAdapter.setHotCities(mHotData)
        notifyItemChanged(2)
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager) {
        this.mLayoutManager = layoutManager
    }

    fun updateLocateState(location: LocatedCity, state: Int) {

        // Replaces row 0 in place, so dataList must already hold at least one entry.
        dataList.removeAt(0)
        dataList.add(0,location)

        // The OR keeps a change from an earlier call pending. For example, a change from 123 to 2
        // while row 0 is off screen sets the flag, and a later call that passes 2 again leaves it
        // true.
        stateChanged = stateChanged || locationState != state
        locationState = state
        refreshLocationItem()
    }


    fun refreshLocationItem() {
        // Redraws only when row 0 is the first visible position; otherwise the pending flag stays
        // set.
        if (mLayoutManager!=null&&mLayoutManager!!.findFirstVisibleItemPosition() == 0) {
            stateChanged = false
            notifyItemChanged(0)
        }
    }

    fun scrollToSection(index: String) {

        if(dataList.isEmpty())return

        if (TextUtils.isEmpty(index)) {
            return
        }

        for (i in 0 until dataList.size ) {

            // Only the first character of index is compared with each row's section, so the
            // earliest matching row is the one scrolled to.
            if (TextUtils.equals(index.substring(0, 1), dataList[i].getSection())) {
                if(mLayoutManager != null){
                    mLayoutManager!!.scrollToPositionWithOffset(i, 0)
                    // after jumping to the location section, refresh its item if the state changed meanwhile
                    if(TextUtils.equals(index.substring(0, 1), "定")){
                        // Waits one second after the jump and redraws row 0 only if a change is
                        // still pending.
                        Handler().postDelayed( {
                            if(stateChanged)notifyItemChanged(0)
                        },1000);
                    }
                    return
                }
            }

        }
    }

    /**
     * Each of the four styles gets the same listener, so taps from any row type reach one handler.
     */
    fun setInnerListener(innerListener: InnerListener<City>) {
        locationAdapter.setInnerListener(innerListener)
        hotCityAdapter.setInnerListener(innerListener)
        historyCity.setInnerListener(innerListener)
        defaultAdapter.setInnerListener(innerListener)

    }

}
