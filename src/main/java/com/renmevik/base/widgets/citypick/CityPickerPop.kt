/*
 * Pops up a province, city and district picker as a dialog built from R.layout.dialog_city. After
 * the base dialog inflates mMenuView, initView finds the picker and two buttons in it. Cancel only
 * dismisses. Decide reads the picker's current three values, hands them to the registered
 * OnCityChooseListener if one is set, and dismisses either way.
 */
package com.renmevik.base.widgets.citypick

import android.content.Context
import android.view.View
import android.widget.TextView
import com.renmevik.base.R
import com.renmevik.base.widgets.popup.BaseDialog
import com.renmevik.citypick.CityPicker

class CityPickerPop(context: Context) : BaseDialog(context) {
    private var mCityPicker: CityPicker? = null
    private var mCancelButton: TextView? = null
    private var mDecideButton: TextView? = null

    private var mOnDateChooseListener: OnCityChooseListener? = null

    override fun initLayoutId(): Int {
        return R.layout.dialog_city
    }

    override fun topView(): View {
        return mMenuView.findViewById(R.id.pop_layout)
    }

    override fun initView() {
        mCityPicker = mMenuView.findViewById(R.id.cityDialog)
        mCancelButton = mMenuView.findViewById(R.id.btn_dialog_date_cancel)
        mDecideButton = mMenuView.findViewById(R.id.btn_dialog_date_decide)
        mCancelButton!!.setOnClickListener { dismiss() }
        mDecideButton!!.setOnClickListener {
            // With no listener set, the choice is dropped and the dialog still closes.
            if (mOnDateChooseListener != null) {
                val province = mCityPicker!!.currentProvince
                val city = mCityPicker!!.currentCity
                val district = mCityPicker!!.currentDistrict
                mOnDateChooseListener!!.onCityChoose(province, city, district)
            }
            dismiss()
        }
    }

    /**
     * Forwards the three names to the picker with false as its last argument. Does nothing until
     * initView has found the picker.
     */
    fun setSelectedDate(mSelectedProvince: String, mSelectedCity: String,mSelectedDistrict: String,  b: Boolean?) {
        mCityPicker?.setDate(mSelectedProvince, mSelectedCity, mSelectedDistrict, false)
    }

    fun setOnCityChooseListener(onCityChooseListener: OnCityChooseListener) {
        this.mOnDateChooseListener = onCityChooseListener
    }

    interface OnCityChooseListener {
        fun onCityChoose(province: String, city: String, district: String)
    }
}
