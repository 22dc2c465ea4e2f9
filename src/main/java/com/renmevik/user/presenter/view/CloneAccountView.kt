/*
 * Screen callbacks for the authentication check, the phone verification result and the
 * clone-account commit.
 */
package com.renmevik.user.presenter.view

import com.renmevik.base.presenter.view.BaseView

interface CloneAccountView :BaseView{
    fun checkAuthentication()

    fun verifyPhone(result: Boolean)

    fun commitCloneAccount()
}
