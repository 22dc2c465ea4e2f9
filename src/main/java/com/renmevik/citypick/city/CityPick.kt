/*
 * A string wheel picker for cities that keeps the last wheel selection in mSelectedCity and passes
 * it to a single listener. updateCity replaces the list, moves to the first entry and reports that
 * entry itself; a later listener setter replaces the earlier one.
 */
package com.renmevik.citypick.city

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.renmevik.datepicker.WheelPicker

@SuppressLint("ClickableViewAccessibility")
class CityPick @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : WheelPicker<String>(context, attrs, defStyleAttr) {

    private var mOnCitySelectedListener: OnCitySelectedListener? = null
    private var mSelectedCity: String = ""

    interface OnCitySelectedListener {
        fun onCitySelected(city: String)
    }

    fun updateCity(data: List<String>?) {
        // A null or empty list leaves the current items in place and notifies nobody.
        if (data!=null && data.isNotEmpty()) {
            setDataList(data)
            // 定位到第1个
            setCurrentPosition(0, true)
            // The first item is reported here directly, but mSelectedCity changes only when the
            // wheel callback in init fires.
            mOnCitySelectedListener?.onCitySelected(data.get(0))
        }
    }

    fun setSelectedCity(index: Int) {
        setSelectedCity(index, true)
    }

    fun setSelectedCity(index: Int, smoothScroll: Boolean) {
        setCurrentPosition(index, smoothScroll)
    }

    fun setOnCitySelectedListener(listener: OnCitySelectedListener) {
        mOnCitySelectedListener = listener
    }

    /**
     * The lambda is wrapped in an OnCitySelectedListener and its return value is discarded.
     */
    fun setOnCitySelectedListener(method: (String) -> Unit?) {
        mOnCitySelectedListener = object : OnCitySelectedListener {
            override fun onCitySelected(city: String) {
                method(city)
            }
        }
    }

    val selectedCity: String
        get() = mSelectedCity

    init {
        setItemMaximumWidthText("0000000000000")
        setOnWheelChangeListener(object : OnWheelChangeListener<String> {
            override fun onWheelSelected(t: String, position: Int) {
                mSelectedCity = t
                mOnCitySelectedListener?.onCitySelected(t)
            }
        })
    }
}
