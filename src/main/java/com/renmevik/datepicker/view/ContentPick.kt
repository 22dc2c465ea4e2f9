/*
 * A string wheel picker whose init callback passes each selected item and its position to one
 * OnContentSelectedListener, while updateDate replaces the items.
 */
package com.renmevik.datepicker.view

import android.content.Context
import android.util.AttributeSet
import com.renmevik.datepicker.WheelPicker

class ContentPick @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : WheelPicker<String>(context, attrs, defStyleAttr) {
    init {
        // This label is given as the sample text for the widest item.
        setItemMaximumWidthText("停车场")
        setOnWheelChangeListener(object : OnWheelChangeListener<String> {
            override fun onWheelSelected(t: String, position: Int) {
                mOnMonthSelectedListener?.onMonthSelected(t, position)
            }
        })
    }

    /**
     * There is no null or empty check here, so an empty list goes straight to setDataList.
     */
    fun updateDate(data: List<String>) {
        setDataList(data)
    }

    private var mOnMonthSelectedListener: OnContentSelectedListener? = null
    fun setOnMonthSelectedListener(onMonthSelectedListener: OnContentSelectedListener) {
        this.mOnMonthSelectedListener = onMonthSelectedListener
    }

    interface OnContentSelectedListener {
        fun onMonthSelected(content: String, position: Int)
    }
}
