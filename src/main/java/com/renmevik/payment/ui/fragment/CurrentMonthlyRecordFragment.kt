/*
 * Only shows the fragment_current_monthly layout and loads no data itself.
 */
package com.renmevik.payment.ui.fragment

import com.renmevik.base.ui.fragment.BaseFragment
import com.renmevik.payment.R

class CurrentMonthlyRecordFragment : BaseFragment(){

    override fun setLayoutId(): Int = R.layout.fragment_current_monthly


}
