/*
 * Adds a Dagger-injected presenter to BaseActivity and turns the BaseView callbacks into the
 * loading dialog, toasts and a re-login prompt. super.onCreate runs BaseActivity's whole setup,
 * including setupViews, before injection. Because of that, mPresenter is still uninitialized
 * inside setupViews, and reading it there throws. A subclass's initInjectComponent has to inject
 * itself through activityComponent, which is built just before it.
 */
package com.renmevik.base.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.renmevik.base.R
import com.renmevik.base.common.BaseApplication
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.injection.component.ActivityComponent
import com.renmevik.base.injection.component.DaggerActivityComponent
import com.renmevik.base.injection.module.ActivityModule
import com.renmevik.base.injection.module.LifecycleProviderModule
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.widgets.DialogUtils
import javax.inject.Inject

abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseActivity(), BaseView {

    lateinit var activityComponent: ActivityComponent

    /**
     * Set by the injection that a subclass makes in initInjectComponent; it is lateinit, so
     * reading it before then throws.
     */
    @Inject
    lateinit var mPresenter: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivityInjection()
        initInjectComponent()
    }

    /**
     * 初始化Activity注解类
     */
    private fun initActivityInjection() {
        // The cast requires the application context to be a BaseApplication. The component takes
        // its app-wide graph from there, and this activity is passed both as the ActivityModule
        // and as the lifecycle provider.
        activityComponent = DaggerActivityComponent.builder()
                .appComponent((BaseApplication.mContext as BaseApplication).appComponent)
                .activityModule(ActivityModule(this))
                .lifecycleProviderModule(LifecycleProviderModule(this))
                .build()
    }


    /**
     * 初始化注解依赖类
     */
    abstract fun initInjectComponent()

    override fun showLoading() {
        showSubmitDialog()
    }

    override fun hideLoading() {
        closeSubmitDialog()
    }

    override fun showError(msg: String) {
        myToast(msg)
    }

    override fun showNetworkError() {
        myToast(resources.getString(R.string.no_network_view_hint))
    }

    override fun showLogin() {
        // Clears the stored token to an empty string before showing the dialog; its button opens
        // "/user/LoginActivity" through ARouter without finishing this activity.
        AppPrefsUtils.appPrefsUtils.putString("sp_user_token", "")
        DialogUtils.Companion.instance.showDialog(this, getStringExt(this, R.string.login_token_fail), DialogInterface.OnClickListener { dialog, which ->
            ARouter.getInstance().build("/user/LoginActivity").navigation()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view from the presenter after the base cleanup.
        mPresenter.dispatchView()
    }
}
