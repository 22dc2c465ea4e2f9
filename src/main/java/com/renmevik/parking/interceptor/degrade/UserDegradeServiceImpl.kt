/*
 * Registers an ARouter degrade service at /app/DegradeService. Both callbacks are empty, so
 * nothing runs here when a route is lost.
 */
package com.renmevik.parking.interceptor.degrade

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.DegradeService

@Route(path = "/app/DegradeService")
class UserDegradeServiceImpl : DegradeService {
    override fun onLost(context: Context?, postcard: Postcard?) {

    }

    override fun init(context: Context?) {

    }


}
