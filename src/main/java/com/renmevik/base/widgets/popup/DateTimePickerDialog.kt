/*
 * Shows a date-and-time picker at the bottom of the screen and reports the chosen time through a
 * callback. setCurrentTime, setDateChoiceListener and showAnimation must be called before the
 * dialog is displayed. onCreateView computes a start time and limits the picker to the range from
 * that start to six months later. It tracks each selection in defaultStartTime and passes that
 * value on when the confirm button is pressed.
 */
package com.renmevik.base.widgets.popup

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.renmevik.base.R
import com.renmevik.base.ext.onClick
import com.renmevik.base.utils.DateUtils
import com.renmevik.datepicker.time.DateAndHourMinutePicker

import java.util.Calendar
import java.util.Date

class DateTimePickerDialog  : DialogFragment(), View.OnClickListener {

    companion object{
        private const val MIN_DATE = "minData"
        private const val MAX_DATE = "maxDate"
        fun newInstance(): DateTimePickerDialog {
            return DateTimePickerDialog()
        }
    }


    /**
     * Read only in onCreateDialog, so showAnimation affects the dialog only when called before it
     * is created.
     */
    private var mIsShowAnimation = true
    protected var mDatePicker : DateAndHourMinutePicker? = null
    protected var mCancelButton : TextView? = null
    protected var mDecideButton : TextView? = null



    /**
     * Time sent on confirm: first the computed start, then replaced by each picker selection.
     */
    private var defaultStartTime : Long = 0L
    private var defaultEndTime : Long = 0L
    /**
     * Preset from setCurrentTime; 0 means none, and the range then starts at the current time.
     */
    private var defaultValueStartTime : Long = 0L

    fun showAnimation(show: Boolean) {
        mIsShowAnimation = show
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root: View = inflater.inflate(R.layout.dialog_date_time, container)
        mDatePicker = root.findViewById(R.id.datePicker)
        mCancelButton = root.findViewById(R.id.ivClose)
        mDecideButton= root.findViewById(R.id.tvRight)

        // Cancelling dismisses without invoking the callback.
        mCancelButton!!.setOnClickListener {
            dismiss()
        }

        mDecideButton!!.onClick(this)

        // currentMinute holds the preset's minute. With a preset start, the gap to the next quarter
        // hour is added. At minute 37, (37/15+1)*15-37 = 8 minutes, or 480000 ms; at minute 45 a
        // full 15 minutes is added. The minute comes from the preset, whose seconds are dropped. Without
        // a preset the start is now, unrounded.
        val currentMinute = Calendar.getInstance().apply { timeInMillis = defaultValueStartTime }.get(Calendar.MINUTE)

        // 有预设开始时间时，向后取整到下一个15分钟
        val startIntervalTime = if(defaultValueStartTime == 0L) System.currentTimeMillis() else ((currentMinute/15+1)*15-currentMinute)*1000*60+defaultValueStartTime-defaultValueStartTime%60000

        // The same start serves as the picker's lower bound and as the base for the upper bound.
        val endTime = DateUtils.getDateByOffset(startIntervalTime, Calendar.MONTH, 6)
        defaultStartTime = startIntervalTime

        mDatePicker!!.setMinDate(startIntervalTime)
        mDatePicker!!.setMaxDate(endTime)
        mDatePicker!!.setTime(defaultStartTime,false)

        mDatePicker!!.setOnTimeSelectedListener(object: DateAndHourMinutePicker.OnTimeSelectedListener {
            override fun onTimeSelected(timestamp: Long, hour: Int, minute: Int) {
                // The hour and minute are appended without padding, so minute 5 appears as ":5".
                // The value parsed back becomes the time sent on confirm.
                val stringTime =  DateUtils.format(Date(timestamp),DateUtils.FORMAT_SHORT_CN)+" $hour"+":$minute"
                defaultStartTime = DateUtils.getSecondByString(stringTime,DateUtils.FORMAT_SHORT_CN_MINI_1)
            }
        })
        //点击确定时回调所选时间
        mDecideButton!!.setOnClickListener {
            // If no listener was set, confirm only dismisses the dialog.
            listener?.onDateChoose(defaultStartTime)
            dismiss()
        }

        initChild()
        return root
    }

    protected fun initChild(){
    }

    /**
     * Affects the picker only if called before onCreateView, where the preset is read.
     */
    fun setCurrentTime(startTime : Long){
        defaultValueStartTime = startTime
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires the fragment to be attached to an activity; otherwise the !! throws.
        val dialog = Dialog(activity!!, R.style.RentPickerBottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_date)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            if (mIsShowAnimation) {
                window.attributes.windowAnimations = R.style.DatePickerDialogAnim
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp : WindowManager.LayoutParams = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Together with FLAG_DIM_BEHIND below, darkens the content behind the dialog by 35
            // percent.
            lp.dimAmount = 0.35f
            window.attributes = lp
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return dialog
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvRight -> {

            }
        }
    }

    /**
     * Sets the selected state on the group and its direct children only; deeper descendants keep
     * their state.
     */
    private fun changeGroupSelectState(view: ViewGroup, isSelect: Boolean) {
        view.isSelected = isSelect
        for (i in 0 until view.childCount) {
            val childAt = view.getChildAt(i)
            childAt.isSelected = isSelect
        }
    }

    private var listener: OnDateChooseListener? = null

    /**
     * A later call replaces the earlier listener.
     */
    fun setDateChoiceListener(method: (Long) -> Unit) {
        this.listener = object : OnDateChooseListener {
            override fun onDateChoose(time : Long) {
                method(time)
            }
        }
    }
    // 在这里定义接口中的方法
    interface OnDateChooseListener {
        fun onDateChoose(time : Long)
    }
}
