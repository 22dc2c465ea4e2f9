/*
 * Observer base for subscribers to extend. onSubscribe and onNext do nothing, onComplete hides
 * loading, and onError hides loading before routing the failure to the view, which may be null.
 */
package com.renmevik.base.rx

import com.renmevik.base.common.ResultCode
import com.renmevik.base.presenter.view.BaseView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 统一处理加载状态与错误：TOKEN 失效转登录，其余错误提示给 View
 */
open class BaseObserver<T>(private val baseView: BaseView?) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
    }

    override fun onError(e: Throwable) {
        baseView?.hideLoading()
        if (e is BaseException) {
            if (e.status == ResultCode.TOKEN_FAIL) {
                baseView?.showLogin()
            } else {
                baseView?.showError(e.msg ?: "")
            }
        } else {
            // Any other throwable shows its message, or its class name such as "IOException" when
            // the message is null.
            baseView?.showError(e.message ?: e.javaClass.simpleName)
        }
    }

    override fun onComplete() {
        baseView?.hideLoading()
    }
}
