/*
 * Does for a BaseDialog what BaseMvpActivity does for activities. In onCreate it builds an
 * ActivityComponent from the host activity, with this fragment as the lifecycle provider, and then
 * asks the subclass to inject its presenter. The fragment owns its own ProgressLoading, which is
 * created when the view is created and released in onDestroyView, so loading calls between those
 * points do nothing. showLogin only shows a toast here; it does not clear a token or navigate
 * anywhere.
 */
package com.renmevik.base.ui.activity

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.renmevik.base.R
import com.renmevik.base.common.BaseApplication
import com.renmevik.base.injection.component.ActivityComponent
import com.renmevik.base.injection.component.DaggerActivityComponent
import com.renmevik.base.injection.module.ActivityModule
import com.renmevik.base.injection.module.LifecycleProviderModule
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.base.ui.fragment.BaseDialog
import com.renmevik.base.widgets.ProgressLoading
import javax.inject.Inject

abstract class BaseMvpDialog<VB : ViewBinding, T : BasePresenter<*>> : BaseDialog<VB>(), BaseView {

    lateinit var dialogComponent: ActivityComponent

    /**
     * Separate from BaseActivity.dialogUtils; it lives only as long as this fragment's view.
     */
    private var dialogUtils: ProgressLoading? = null

    @Inject
    lateinit var mPresenter: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivityInjection()
        initInjectComponent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the loading dialog only while attached and only if none exists. After
        // onDestroyView sets it to null, a recreated view gets a new one.
        if (dialogUtils == null && activity != null) {
            dialogUtils = ProgressLoading(activity!!)
        }
    }

    /**
     * 初始化Activity注解类
     */
    private fun initActivityInjection() {
        // activity!! throws if the fragment is detached; in onCreate it is already attached.
        dialogComponent = DaggerActivityComponent.builder()
                .appComponent((BaseApplication.mContext as BaseApplication).appComponent)
                .activityModule(ActivityModule(activity!!))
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

    override fun showNetworkError() {
        myToast(resources.getString(R.string.no_network_view_hint))
    }

    /**
     * 显示加载动画
     */
    private fun showSubmitDialog() {
        dialogUtils?.showLoading()
    }

    /**
     * 关闭加载动画
     */
    private fun closeSubmitDialog() {
        dialogUtils?.hideLoading()
    }

    override fun showError(msg: String) {
        myToast(msg)
    }

    override fun showLogin() {
        myToast("登录过期，需重新登录！")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the loading dialog before dropping the reference, so it is not left on screen.
        closeSubmitDialog()
        dialogUtils = null
    }
}
