/*
 * Minimal presenter base: a settable view reference plus an injected Context, with no lifecycle
 * provider.
 */
package com.renmevik.base.presenter

import android.content.Context
import com.renmevik.base.presenter.view.BaseView
import javax.inject.Inject

/**
 * 不绑定生命周期的 Presenter 基类（用于 Activity 以外的场景）
 */
open class MvPresenter<T : BaseView> {

    var mView: T? = null

    @Inject
    lateinit var context: Context
}
