/*
 * Screen whose only behaviour is a confirm button that starts HomeActivity. setupViews does no
 * more than wire that click through initEvent.
 */
package com.renmevik.parking.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.parking.databinding.ActivityQRCodeResultBinding

import org.jetbrains.anko.startActivity

class QRCodeResultActivity : BaseVBActivity<ActivityQRCodeResultBinding>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity<QRCodeResultActivity>()
        }
    }

    /**
     * The layout holds all visible content, so setup only needs the click handler.
     */
    override fun setupViews() {
        initEvent()
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityQRCodeResultBinding {
        return ActivityQRCodeResultBinding.inflate(inflater)
    }

    private fun initEvent() {
        // The button starts HomeActivity and does not call finish() on this activity.
        binding!!.btCommit.onClick {
            HomeActivity.actionStart(this)
        }
    }

}
