/*
 * Runs an action only for a logged-in user, as reported by checkLogin; otherwise it opens the
 * login screen through ARouterUtils.
 */
package com.renmevik.provider.utils

import com.renmevik.provider.arouter.utils.ARouterUtils
import com.renmevik.provider.ext.checkLogin

class LoginUtils {

    companion object{

        /***
         * 验证登录状态
         *
         * @param listener    回调
         */
        fun checkLoginAction(listener: () -> Unit) {
            if (!checkLogin()) {
                // The listener is not stored on this path, so the action does not run after the
                // user logs in.
                ARouterUtils.getInstance().startLoginActivity()
            } else {
                listener()
            }
        }
    }
}
