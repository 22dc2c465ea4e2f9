package com.renmevik.base.presenter.view

/**
 * MVP 中 View 的基础回调
 */
interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun showError(msg: String)
    fun showNetworkError()
    fun showLogin()
}
