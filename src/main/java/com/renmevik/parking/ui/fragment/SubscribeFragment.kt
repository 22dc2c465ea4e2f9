/*
 * Fragment that only displays the fragment_subscribe layout, with no logic.
 */
package com.renmevik.parking.ui.fragment

import com.renmevik.base.ui.fragment.BaseFragment
import com.renmevik.parking.R

class SubscribeFragment:BaseFragment(){
    override fun setLayoutId() : Int{
        return R.layout.fragment_subscribe
    }
}
