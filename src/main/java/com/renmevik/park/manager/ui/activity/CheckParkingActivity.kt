/*
 * Vehicle inspection screen with a single action: tapping the release button opens
 * ReleaseParkingActivity with no extras.
 */
package com.renmevik.park.manager.ui.activity

import android.os.Bundle
import android.view.View

import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.park.manager.R

import kotlinx.android.synthetic.main.activity_check_parking.*

import org.jetbrains.anko.startActivity

/**
 * desc  :验车界面
 */
class CheckParkingActivity : BaseActivity(), View.OnClickListener {
    override fun setLayoutId(): Int = R.layout.activity_check_parking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
    }

    private fun initEvent() {
        // The activity itself is the listener, and its onClick picks the action by view id.
        releaseParking.onClick(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            //点击放行
            R.id.releaseParking -> {
                startActivity<ReleaseParkingActivity>()
            }
        }
    }

}
