/*
 * Fragment showing an add-car view whose commit button opens MyVehicleActivity through
 * LoginUtils.checkLoginAction.
 */
package com.renmevik.parking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.fragment.BaseVBFragment
import com.renmevik.park.manager.ui.activity.MyVehicleActivity
import com.renmevik.parking.databinding.FragmentAddCarBinding
import com.renmevik.provider.utils.LoginUtils

class AddCarFragment : BaseVBFragment<FragmentAddCarBinding>() {

    override fun bindViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAddCarBinding = FragmentAddCarBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding and context are force-unwrapped, so a null from either throws during setup or on
        // click.
        binding!!.btCommit.onClick {
            LoginUtils.checkLoginAction {
                MyVehicleActivity.actionStart(context!!)
            }
        }
    }
}
