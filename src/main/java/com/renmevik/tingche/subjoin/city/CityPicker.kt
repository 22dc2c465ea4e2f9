/*
 * Keeps one shared picker whose located city, animation style and listener outlive each dialog.
 * show closes any picker dialog still under its tag, builds a fresh one from the stored settings
 * and remembers it, so later listener changes and location results reach the dialog on screen.
 */
package com.renmevik.tingche.subjoin.city

import androidx.fragment.app.FragmentManager
import com.renmevik.tingche.subjoin.city.bean.LocatedCity
import com.renmevik.tingche.subjoin.city.inter.OnPickListener

/**
 * 城市选择对外入口：先设置定位城市、动画和回调，再 show；定位结束后用 locateComplete 刷新定位行
 */
class CityPicker private constructor() {

    companion object {
        private const val TAG = "CityPicker"

        /**
         * Created on first access; Kotlin's default lazy is synchronized.
         */
        val instance: CityPicker by lazy { CityPicker() }
    }

    private var mLocatedCity: LocatedCity? = null

    private var mAnimStyle = 0

    private var mOnPickListener: OnPickListener? = null

    private var dialogFragment: CityPickDialogFragment? = null

    fun setLocatedCity(locatedCity: LocatedCity?): CityPicker {
        mLocatedCity = locatedCity
        return this
    }

    fun setAnimationStyle(res: Int): CityPicker {
        mAnimStyle = res
        return this
    }

    fun setOnPickListener(listener: OnPickListener?): CityPicker {
        mOnPickListener = listener
        dialogFragment?.setOnPickListener(listener)
        return this
    }

    fun show(fragmentManager: FragmentManager) {
        // 关掉上次仍在显示的选择框
        (fragmentManager.findFragmentByTag(TAG) as? CityPickDialogFragment)?.dismissAllowingStateLoss()
        // The flag is true only when a nonzero animation style was set.
        val fragment = CityPickDialogFragment.newInstance(mAnimStyle != 0)
        fragment.setLocatedCity(mLocatedCity)
        fragment.setAnimationStyle(mAnimStyle)
        fragment.setOnPickListener(mOnPickListener)
        dialogFragment = fragment
        fragment.show(fragmentManager, TAG)
    }

    /**
     * 定位结束：state 为 LocateState.SUCCESS(132) 或 LocateState.FAILURE(321)
     */
    fun locateComplete(location: LocatedCity, state: Int) {
        // Stored even with no dialog, so the next show starts from this city.
        mLocatedCity = location
        dialogFragment?.let {
            // Only a dialog that is added and has its view is updated; otherwise the city waits
            // for the next show.
            if (it.isAdded && it.view != null) it.locationChanged(location, state)
        }
    }

    fun onDestory() {
        // Drops the listener and the dialog reference; the city and style stay for the next show.
        mOnPickListener = null
        dialogFragment = null
    }
}
