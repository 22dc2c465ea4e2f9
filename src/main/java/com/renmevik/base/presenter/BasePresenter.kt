/*
 * Base presenter. attachView sets the view and dispatchView clears it, while injection fills the
 * lifecycle provider and Context. checkNetWork returns false and tells the attached view, if any,
 * when NetWorkUtils reports no network.
 */
package com.renmevik.base.presenter

import android.content.Context
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.base.utils.NetWorkUtils
import com.trello.rxlifecycle2.LifecycleProvider
import javax.inject.Inject

/**
 * MVP 中 Presenter 的基类
 */
open class BasePresenter<T : BaseView> {

    /**
     * The JVM accessors are renamed to mView and lifecycleProvider, which leaves the names
     * getMView, setMView and getLifecycleProvider free for the explicit functions below.
     */
    @get:JvmName("mView")
    @set:JvmName("mView")
    var mView: T? = null

    @Inject
    @get:JvmName("lifecycleProvider")
    lateinit var lifecycleProvider: LifecycleProvider<*>

    @Inject
    lateinit var context: Context

    fun attachView(view: T) {
        mView = view
    }

    fun dispatchView() {
        mView = null
    }

    /**
     * 访问器写法（getMView / setMView / getLifecycleProvider），与属性等价
     */
    fun getMView(): T? = mView

    fun setMView(view: T?) {
        mView = view
    }

    fun getLifecycleProvider(): LifecycleProvider<*> = lifecycleProvider

    /**
     * 检查网络是否可用，不可用时通知 View
     */
    fun checkNetWork(): Boolean {
        if (NetWorkUtils.instance.isNetWorkAvailable(context)) {
            return true
        }
        mView?.showNetworkError()
        return false
    }
}
