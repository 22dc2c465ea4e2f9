/*
 * Shows one parking order from a CarOrderBean passed in the fragment arguments: plate, park name,
 * price, elapsed time and a verification badge. instance() stores the bean, and onViewCreated runs
 * initData, which reads it back and fills the views, before initEvent wires the tap that opens the
 * payment screen. Badge text, colour, background and back icon depend on carModel, and the park
 * name is masked unless carModel is 3. Once the views are filled, a one-second ticker keeps the
 * duration text counting up from parkTime.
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
import com.renmevik.base.utils.DateUtils
import com.renmevik.base.utils.TextViewUtils
import com.renmevik.park.manager.ui.activity.MyVehicleActivity
import com.renmevik.park.manager.ui.activity.VehiclePaymentActivity
import com.renmevik.parking.R
import com.renmevik.parking.databinding.FragmentCarOrderBinding
import com.renmevik.parking.model.CarOrderBean
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CarOrderFragment : BaseVBFragment<FragmentCarOrderBinding>() {

    /**
     * Set only by initData; it stays null when the arguments lack the bean, and then no view is
     * filled and the content tap does nothing.
     */
    private var bean: CarOrderBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }

    private fun initEvent() {
        // The bean is read when the tap happens, so a missing bean makes the tap a no-op instead
        // of a crash.
        binding!!.llContent.onClick {
            bean?.let {
                VehiclePaymentActivity.actionStart(context!!, it.plateNo)
            }
        }
    }


    private fun initData() {
        // If the arguments or the parcelable are missing, the whole block is skipped: views keep
        // their layout defaults and the ticker never starts.
        arguments?.apply {
            bean = getParcelable(VEHICLE_BEAN)
            bean?.apply {
                binding!!.tvPlateNo.text = this.plateNo
                binding!!.parkName.text = this.parkName
                binding!!.tvPrice.text = "${this.price.toString()}元"
                TextViewUtils.instance.spannableTextBigToSmall(
                    context!!, binding!!.tvPrice, 1, 26, 8
                )
                // Shows the duration at once; sample() then rewrites it every second.
                binding?.tvDuration?.text = getStringExt(
                    context!!,
                    R.string.parking_duration_time,
                    DateUtils.durationForString1(parkTime)
                )

                binding?.ivShowBack?.visibility = View.GONE

                // Each carModel picks its badge: 1 and 2 are red with vehicle_auth_2 and
                // vehicle_auth_3, 3 is blue with vehicle_auth_1, and any other value, 0 included,
                // is red with vehicle_auth_0. The back icon shows only for 2 and the fallback.
                when (carModel) {
                    1 -> {
                        binding!!.authState.text = getStringExt(context!!, R.string.vehicle_auth_2)
                        binding!!.authState.setTextColor(
                            getColorExt(
                                context!!,
                                R.color.vehicle_auth_failed
                            )
                        )
                        binding!!.llAuthBg.setBackgroundResource(R.drawable.vehicle_item_auth_red_bg)

                        binding!!.ivShowBack.visibility = View.GONE
                    }
                    2 -> {
                        binding!!.authState.text = getStringExt(context!!, R.string.vehicle_auth_3)
                        binding!!.authState.setTextColor(
                            getColorExt(
                                context!!,
                                R.color.vehicle_auth_failed
                            )
                        )
                        binding!!.llAuthBg.setBackgroundResource(R.drawable.vehicle_item_auth_red_bg)

                        binding!!.ivShowBack.visibility = View.VISIBLE
                    }
                    3 -> {
                        binding!!.authState.text = getStringExt(context!!, R.string.vehicle_auth_1)
                        binding!!.authState.setTextColor(
                            getColorExt(
                                context!!,
                                R.color.vehicle_auth_success
                            )
                        )
                        binding!!.llAuthBg.setBackgroundResource(R.drawable.vehicle_item_auth_blue_bg)

                        binding!!.ivShowBack.visibility = View.GONE
                    }
                    else -> {
                        binding!!.authState.setTextColor(
                            getColorExt(
                                context!!,
                                R.color.vehicle_auth_failed
                            )
                        )
                        binding!!.authState.text = getStringExt(context!!, R.string.vehicle_auth_0)
                        binding!!.llAuthBg.setBackgroundResource(R.drawable.vehicle_item_auth_red_bg)

                        binding!!.ivShowBack.visibility = View.VISIBLE
                    }
                }

                // Only 0 and 2 make the badge open MyVehicleActivity; fallback values other than 0
                // show the back icon but get no click handler here.
                if (carModel == 0 || carModel == 2) {
                    binding!!.llAuthBg.onClick {
                        MyVehicleActivity.actionStart(context!!)
                    }
                }

                if (carModel != 3){
                    // Reads back the name just set from the bean.
                    val str: CharSequence = binding!!.parkName.text
                    var charSequence = str
                    // Mask the middle of long park names
                    charSequence = if (str.length >= 5) {
                        str.subSequence(
                            0,
                            2
                        )
                            .toString() + " ***** " + str.subSequence(
                            str.length - 3,
                            str.length
                        )
                            .toString()
                    } else {
                        str
                    }
                    binding!!.parkName.text = charSequence
                }
                // Started last, after every view is filled, from the same parkTime as the first
                // duration text.
                sample(parkTime)
            }
        }
    }

    /**
     * Ticks come from a timer, pass through bindToLifecycle, then switch to the main thread so the
     * text view is updated there.
     */
    private fun sample(parkTime: Long) {
        Flowable.interval(1, TimeUnit.SECONDS)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // it counts from 0 at the first tick, so after n+1 seconds the display shows
                // parkTime + (n+1)*1000.
                val tack = parkTime + (it + 1) * 1000
                // A null binding at tick time skips the update instead of throwing.
                binding?.apply {
                    this?.tvDuration?.text = getStringExt(
                        context!!,
                        R.string.parking_duration_time,
                        DateUtils.durationForString1(tack)
                    )
                }

            }.subscribe()
    }

    /**
     * Inflates through the fragment's own layoutInflater without attaching to container.
     */
    override fun bindViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCarOrderBinding.inflate(layoutInflater)


    companion object {
        private const val VEHICLE_BEAN = "vehicleBean"
        // Stores the bean under VEHICLE_BEAN, the same key initData reads; arguments survive the
        // system re-creating the fragment, unlike constructor parameters.
        fun instance(bean: CarOrderBean): CarOrderFragment {
            val fragment = CarOrderFragment()
            val bundle = Bundle()
            bundle.putParcelable(VEHICLE_BEAN, bean)
            fragment.arguments = bundle
            return fragment
        }
    }


}
