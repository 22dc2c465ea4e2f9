/*
 * Shows one vehicle's plate number and authorization badge, read from a CarOrderBean that
 * instance() stores in the fragment arguments. onViewCreated calls initData, which maps carModel
 * to the badge text, colour, background and back-arrow visibility. It then makes the badge open
 * MyVehicleActivity for some states. Without arguments, or without the bean under its key, the
 * views keep their layout defaults.
 */
package com.renmevik.parking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.fragment.BaseVBFragment
import com.renmevik.park.manager.ui.activity.MyVehicleActivity
import com.renmevik.parking.R
import com.renmevik.parking.databinding.FragmentCarNoOrderBinding
import com.renmevik.parking.model.CarOrderBean

class CarNoOrderFragment : BaseVBFragment<FragmentCarNoOrderBinding>() {

    override fun bindViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCarNoOrderBinding {
        return FragmentCarNoOrderBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }

    private fun initData() {
        if (arguments != null) {
            // getParcelable yields null when the key is absent, which skips every view update
            // below.
            arguments!!.getParcelable<CarOrderBean>(VEHICLE_BEAN)?.let {
                binding!!.tvPlateNo.text = it.plateNo
                // Cases 1 and 2 share the red background and failed colour but differ in text.
                // Case 3 is the only blue, success-coloured case. Any other value, for example 0
                // or 7, gets vehicle_auth_0 and the only visible back arrow.
                when (it.carModel) {
                    1 -> {
                        binding!!.authState.text =
                            context!!.getStringExt(R.string.vehicle_auth_2)
                        binding!!.authState.setTextColor(
                            context!!.getColorExt(R.color.vehicle_auth_failed)
                        )
                        binding!!.llAuthBg.setBackgroundResource(R.drawable.vehicle_item_auth_red_bg)
                        binding!!.ivShowBack.visibility = View.GONE
                    }
                    2 -> {
                        binding!!.authState.text =
                            context!!.getStringExt(R.string.vehicle_auth_3)
                        binding!!.llAuthBg.setBackgroundResource(R.drawable.vehicle_item_auth_red_bg)
                        binding!!.authState.setTextColor(
                            context!!.getColorExt(R.color.vehicle_auth_failed)
                        )
                        binding!!.ivShowBack.visibility = View.GONE
                    }
                    3 -> {
                        binding!!.authState.text =
                            context!!.getStringExt(R.string.vehicle_auth_1)
                        binding!!.authState.setTextColor(
                            context!!.getColorExt(R.color.vehicle_auth_success)
                        )
                        binding!!.llAuthBg.setBackgroundResource(R.drawable.vehicle_item_auth_blue_bg)
                        binding!!.ivShowBack.visibility = View.GONE
                    }
                    else -> {
                        binding!!.authState.setTextColor(
                            context!!.getColorExt(R.color.vehicle_auth_failed)
                        )
                        binding!!.authState.text = context!!.getStringExt(R.string.vehicle_auth_0)
                        binding!!.llAuthBg.setBackgroundResource(R.drawable.vehicle_item_auth_red_bg)
                        binding!!.ivShowBack.visibility = View.VISIBLE
                    }
                }

                // This check is separate from the when: carModel 0 or 2 makes the badge clickable,
                // while 1, 3 and any other value get no listener, so 7 shows the arrow without a
                // click listener.
                if (it.carModel == 0 || it.carModel == 2 ) {
                    binding!!.llAuthBg.onClick {
                        MyVehicleActivity.actionStart(context!!)
                    }
                }
            }
        }

    }

    private fun initEvent() {

    }


    companion object {
        /**
         * Key shared by instance() and initData; the two must match or the bean is never found.
         */
        private const val VEHICLE_BEAN = "vehicleBean"

        /**
         * Packs the bean into a fresh Bundle set as the fragment arguments, so the framework can
         * restore it when the fragment is recreated.
         */
        fun instance(bean: CarOrderBean): CarNoOrderFragment {
            val fragment = CarNoOrderFragment()
            val bundle = Bundle()
            bundle.putParcelable(VEHICLE_BEAN, bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
