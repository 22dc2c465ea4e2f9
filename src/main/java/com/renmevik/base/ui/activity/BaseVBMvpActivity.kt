/*
 * Extends the base activity with Dagger injection of a presenter, and maps the presenter's
 * BaseView callbacks onto the base helpers for the loading dialog and toasts. onCreate lets the
 * base class inflate the layout and run setupViews first. It then builds activityComponent from
 * the application's appComponent and this activity's modules, and only after that calls
 * initInjectComponent, where a subclass injects mPresenter. Because of this order, neither
 * mPresenter nor activityComponent is set yet during setupViews.
 */
package com.renmevik.base.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import androidx.viewbinding.ViewBinding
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

/**
 * 带注入presenter的基础Activity
 */
abstract class BaseVBMvpActivity<VB : ViewBinding, T: BasePresenter<*>> : BaseVBActivity<VB>(), BaseView{

    lateinit var activityComponent: ActivityComponent
    /**
     * Reading it before initInjectComponent has injected it throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mPresenter:T

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initActivityInjection()
		initInjectComponent()
	}

	/**
	 * 创建依赖注入
	 */
	private fun initActivityInjection() {


		// BaseApplication.mContext must be the BaseApplication instance, or this cast throws.
		activityComponent=DaggerActivityComponent.builder().appComponent((BaseApplication.mContext as BaseApplication).appComponent)
							.activityModule(ActivityModule(this))
							.lifecycleProviderModule(LifecycleProviderModule(this)).build()
	}

	/**
	 * 注入injectComponent
	 */
	abstract fun initInjectComponent()

	override fun showLoading() {

		showSubmitDialog()
	}


	override fun hideLoading() {
		closeSubmitDialog() }

	override fun showError(msg: String) {
		this.myToast(msg) }

	override fun showNetworkError() {
		this.myToast(resources.getString(R.string.no_network_view_hint)) }

	override fun showLogin() {
		// Clears the value stored under sp_user_token before the dialog appears, so the token is
		// gone whether or not the user taps the button.
		AppPrefsUtils.getAppPrefsUtils().putString("sp_user_token","")
		// Confirming opens /user/LoginActivity through ARouter, and this activity is not finished.
		DialogUtils.getInstance().showDialog(this,getStringExt(this, R.string.login_token_fail), DialogInterface.OnClickListener {
                dialogInterface, i ->
            ARouter.getInstance()
                    .build("/user/LoginActivity")
                    .navigation()
        }) }

	override fun onDestroy() {
		super.onDestroy()
		// Runs after the base onDestroy; if mPresenter was never injected, this lateinit read
		// throws.
		mPresenter.dispatchView()
	}

}
