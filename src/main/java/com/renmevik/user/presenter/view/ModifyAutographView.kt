/*
 * A single screen callback that carries the Boolean outcome of the update request.
 */
package com.renmevik.user.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface ModifyAutographView : BaseView{

    fun updateResult(result: Boolean)
}
