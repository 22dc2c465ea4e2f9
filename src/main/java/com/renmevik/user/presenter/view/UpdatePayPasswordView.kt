/*
 * A single screen callback that carries the Boolean pay-password check result.
 */
package com.renmevik.user.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface UpdatePayPasswordView : BaseView{

    fun checkPayPassword(result:Boolean)
}
