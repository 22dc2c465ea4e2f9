/*
 * A screen whose only action is the commit button. Tapping it shows a fixed toast message. The
 * layout comes from setLayoutId, and the click handler is wired up in onCreate.
 */
package com.renmevik.park.manager.ui.activity

import android.os.Bundle
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.park.manager.R
import kotlinx.android.synthetic.main.activity_release_parking.*

class ReleaseParkingActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.activity_release_parking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initEvent()
    }

    private fun initEvent() {
        commit.onClick {
            myToast("该功能暂未开通")
        }
    }

}
