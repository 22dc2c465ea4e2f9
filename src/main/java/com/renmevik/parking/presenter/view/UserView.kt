/*
 * Defines how a screen gets the loaded user, or a message telling it to clear user data after a
 * failed request.
 */
package com.renmevik.parking.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.user.bean.User

interface UserView : BaseView {

  fun getUserPerInfo(user : User)
  //清理用户信息
  fun clearUser(msg: String)

}
