/*
 * Callback contract with a single hook invoked when login succeeds.
 */
package com.renmevik.provider.utils.callback

interface LoginSuccessCallBack {

    fun onLoginSuccess()
}
