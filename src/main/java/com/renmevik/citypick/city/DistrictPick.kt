/*
 * A string wheel picker for districts built like the city wheel: the init callback stores each
 * scrolled-to value in mSelectedDistrict and forwards it to one listener. updateDistrict swaps in
 * a new list, jumps to the first entry and reports it; setting a listener replaces any earlier
 * one.
 */
package com.renmevik.citypick.city

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.renmevik.datepicker.WheelPicker

@SuppressLint("ClickableViewAccessibility")
class DistrictPick @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : WheelPicker<String>(context, attrs, defStyleAttr) {

    private var mOnDistrictSelectedListener: OnDistrictSelectedListener? = null
    private var mSelectedDistrict: String = ""

    init {
        setItemMaximumWidthText("0000000000000")
        setOnWheelChangeListener(object : OnWheelChangeListener<String> {
            override fun onWheelSelected(t: String, position: Int) {
                mSelectedDistrict = t
                mOnDistrictSelectedListener?.onDistrictSelected(t)
            }
        })
    }

    fun updateDistrict(data: List<String>?) {
        // Null or empty input is ignored, so the old districts remain and no callback runs.
        if (data!=null && data.isNotEmpty()) {
            setDataList(data)
            // 定位到第1个
            setCurrentPosition(0, true)
            // The first district is reported directly, apart from the wheel callback, and
            // mSelectedDistrict is set only by that callback.
            mOnDistrictSelectedListener?.onDistrictSelected(data.get(0))
        }
    }

    fun setOnDistrictSelectedListener(listener: OnDistrictSelectedListener) {
        mOnDistrictSelectedListener = listener
    }

    fun setOnDistrictSelectedListener(method: (String) -> Unit) {
        mOnDistrictSelectedListener = object : OnDistrictSelectedListener {
            override fun onDistrictSelected(district: String) {
                method(district)
            }
        }
    }

    interface OnDistrictSelectedListener {
        fun onDistrictSelected(district: String)
    }

    fun setSelectedDistrict(index: Int) {
        setSelectedDistrict(index, true)
    }

    /**
     * The index is handed to setCurrentPosition as given; the one-argument overload always scrolls
     * smoothly.
     */
    fun setSelectedDistrict(index: Int, smoothScroll: Boolean) {
        setCurrentPosition(index, smoothScroll)
    }
}
