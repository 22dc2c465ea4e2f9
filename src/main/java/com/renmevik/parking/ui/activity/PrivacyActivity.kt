/*
 * Privacy screen with two tappable rows. One opens NormalWebViewClientActivity with
 * WebProviderUrl.WEB_PRIVACY_URL, and the other opens PrivacySettingsActivity.
 */
package com.renmevik.parking.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.parking.databinding.ActivityPrivacyBinding
import com.renmevik.provider.NormalWebViewClientActivity
import com.renmevik.provider.common.WebProviderUrl
import com.renmevik.user.ui.activity.PrivacySettingsActivity

import org.jetbrains.anko.startActivity

/**
 * 隐私
 */
class PrivacyActivity : BaseVBActivity<ActivityPrivacyBinding>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity<PrivacyActivity>()
        }
    }

    override fun bindViewLayout(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): ActivityPrivacyBinding {
        return ActivityPrivacyBinding.inflate(inflater)
    }

    /**
     * There is no data to load, so setup only wires the two click handlers.
     */
    override fun setupViews() {
        // Both handlers pass this activity as the context that starts the next screen.
        binding!!.userPrivacy.onClick {
            NormalWebViewClientActivity.actionStart(
                this,
                WebProviderUrl.WEB_PRIVACY_URL
            )
        }
        binding!!.privacy.onClick {
            PrivacySettingsActivity.actionStart(this)
        }
    }

}
