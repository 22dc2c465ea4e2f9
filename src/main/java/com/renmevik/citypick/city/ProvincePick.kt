/*
 * A string wheel picker for provinces that records each wheel selection in mSelectedProvince,
 * exposed read-only as selectedProvince, and forwards it to one listener. Unlike the city and
 * district wheels, loading data neither moves the position nor notifies the listener.
 */
package com.renmevik.citypick.city

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.renmevik.datepicker.WheelPicker

@SuppressLint("ClickableViewAccessibility")
class ProvincePick @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : WheelPicker<String>(context, attrs, defStyleAttr) {

    fun updateProvince(data: List<String>?) {
        // Null or empty input keeps the existing items; otherwise the list is replaced without
        // resetting the position or calling the listener.
        if (data!=null && data.isNotEmpty()) setDataList(data)
    }

    fun setSelectedProvince(index: Int) {
        setSelectedProvince(index, true)
    }

    fun setSelectedProvince(index: Int, smoothScroll: Boolean) {
        setCurrentPosition(index, smoothScroll)
    }

    fun setOnProvinceSelectedListener(listener: OnProvinceSelectedListener) {
        mOnProvinceSelectedListener = listener
    }

    /**
     * The lambda is wrapped in an OnProvinceSelectedListener and its result is ignored.
     */
    fun setOnProvinceSelectedListener(method: (String) -> Unit?) {
        mOnProvinceSelectedListener = object : OnProvinceSelectedListener {
            override fun onProvinceSelected(province: String) {
                method(province)
            }
        }
    }

    private var mOnProvinceSelectedListener: OnProvinceSelectedListener? = null
    private var mSelectedProvince: String = ""

    init {
        setItemMaximumWidthText("0000000000000")
        setOnWheelChangeListener(object : OnWheelChangeListener<String> {
            override fun onWheelSelected(t: String, position: Int) {
                mSelectedProvince = t
                mOnProvinceSelectedListener?.onProvinceSelected(t)
            }
        })
    }





    interface OnProvinceSelectedListener {
        fun onProvinceSelected(province: String)
    }

    /**
     * Holds an empty string until the first wheel selection arrives.
     */
    val selectedProvince: String
        get() = mSelectedProvince


}
