/*
 * Shows the suggestion layout and adds nothing else to BaseActivity.
 */
package com.renmevik.user.ui.activity

import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.user.R

class SuggestUsActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_suggest_us
    }
}
