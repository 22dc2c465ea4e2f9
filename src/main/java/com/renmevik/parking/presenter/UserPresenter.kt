/*
 * Requests the current user's personal info and forwards it to UserView. If the request fails, it
 * tells the view to clear the user and passes the error message.
 */
package com.renmevik.parking.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.parking.presenter.view.UserView
import com.renmevik.parking.service.ParkingService
import com.renmevik.user.bean.User
import javax.inject.Inject

class UserPresenter @Inject constructor() : BasePresenter<UserView>() {

    @Inject
    lateinit var parkService: ParkingService

    fun getUserInfo() {

        execute(parkService.getUserPerInfo(),
                object : BaseObserver<User>(mView){

                    override fun onNext(t: User) {

                        mView?.getUserPerInfo(t)
                    }

                    override fun onError(e : Throwable){
                        // When the exception has no message, toString on the null gives the text
                        // "null".
                        mView?.clearUser(e.message.toString())
                    }
                },lifecycleProvider)



    }
}
