/*
 * ARouter interceptor that blocks routes needing a login while the stored user ID is empty, and
 * opens the login screen instead. Every other route passes through unchanged.
 */
package com.renmevik.parking.interceptor

import com.alibaba.android.arouter.facade.annotation.Interceptor
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.renmevik.provider.arouter.utils.ARouterUtils
import com.renmevik.provider.ext.userId

@Interceptor(priority = 1, name = "login")
class UserItercepter : IInterceptor {
    override fun init(context: Context?) {}

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Routes flagged with extra 32 require a logged-in user
        if (userId.isEmpty() && postcard!=null && postcard.extra == 32) {
            // The original navigation is interrupted first, and then the login screen is opened in
            // its place.
            callback?.onInterrupt(RuntimeException("user no login"))
            ARouterUtils.instance.startLoginActivity()
        } else {
            // A null postcard also ends up here and is passed on as null.
            callback?.onContinue(postcard)
        }

    }



}
