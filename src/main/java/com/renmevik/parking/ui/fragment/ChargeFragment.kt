/*
 * Displays the fragment_charge layout, adding no behaviour beyond BaseFragment.
 */
package com.renmevik.parking.ui.fragment

import com.renmevik.base.ui.fragment.BaseFragment
import com.renmevik.parking.R

class ChargeFragment : BaseFragment() {


    override fun setLayoutId(): Int {
        return R.layout.fragment_charge
    }


}
