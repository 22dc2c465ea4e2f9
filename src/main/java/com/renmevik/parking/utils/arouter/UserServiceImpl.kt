/*
 * Router-registered IUserService implementation. updateUser requests the user's personal info from
 * ParkApi, converts the response, saves the User to preferences, and then calls the caller's
 * method.
 */
package com.renmevik.parking.utils.arouter

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import com.renmevik.base.data.net.RetrofitFactory
import com.renmevik.base.data.protocol.BaseReq
import com.renmevik.base.ext.convert
import com.renmevik.base.ext.executeNoCompose
import com.renmevik.base.rx.BaseObserver
import com.renmevik.parking.data.api.ParkApi
import com.renmevik.provider.arouter.iprovider.IUserService
import com.renmevik.user.bean.User
import com.renmevik.user.utils.UserPrefsUtils

@Route(path = "/app/IUserService")
class UserServiceImpl : IUserService {

    override  fun updateUser(method: () -> Unit) {
        executeNoCompose(RetrofitFactory.getInstance().create(ParkApi::class.java).getUserPerInfo(BaseReq())
            .convert(),object :BaseObserver<User>(null){
            override fun onNext(t: User) {
                // The user is saved before method runs, so the callback reads the refreshed user
                // from preferences.
                UserPrefsUtils.userPrefsUtils.putUserInfo(t)
                method()
            }

        })
    }

    override fun init(context: Context?) {

    }
}
