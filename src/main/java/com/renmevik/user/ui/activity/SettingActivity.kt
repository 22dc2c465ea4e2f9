/*
 * Shows the settings layout; setupViews calls initEvent, which attaches nothing, and actionStart
 * opens the screen from any Context without extras.
 */
package com.renmevik.user.ui.activity

import android.content.Context

import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.user.R

import org.jetbrains.anko.startActivity

class SettingActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun setupViews() {
        initEvent()
    }

    private fun initEvent() {

    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity<SettingActivity>()
        }
    }
}
