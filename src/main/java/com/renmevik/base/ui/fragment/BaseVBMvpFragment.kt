/*
 * Turns a view-binding fragment into an MVP view. In onCreate it builds a Dagger ActivityComponent
 * from the application's appComponent, the host activity and this fragment as lifecycle provider,
 * then calls the subclass hook initInjectComponent, which runs only after activityComponent is
 * set. The BaseView callbacks map loading to the submit dialog and report network, login-expiry
 * and other errors as short toasts.
 */
package com.renmevik.base.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.renmevik.base.R
import com.renmevik.base.common.BaseApplication
import com.renmevik.base.injection.component.ActivityComponent
import com.renmevik.base.injection.component.DaggerActivityComponent
import com.renmevik.base.injection.module.ActivityModule
import com.renmevik.base.injection.module.LifecycleProviderModule
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.presenter.view.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.FragmentEvent
import javax.inject.Inject

abstract class BaseVBMvpFragment<VB : ViewBinding, T : BasePresenter<*>> : BaseVBFragment<VB>(), BaseView {

    /**
     * Being lateinit, reading it before injection fills it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: T

    abstract fun initInjectComponent()

    lateinit var activityComponent : ActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initInjectComponent, which may read activityComponent.
        initActivityInjection()
        initInjectComponent()
    }

    private fun initActivityInjection() {
        // onCreate runs after the fragment is attached, so activity is non-null here; the cast
        // would throw if it were not.
        activityComponent = DaggerActivityComponent.builder()
                .appComponent( (BaseApplication.mContext as BaseApplication).appComponent)
                .activityModule(ActivityModule(activity as Activity))
                .lifecycleProviderModule(LifecycleProviderModule(this as LifecycleProvider<FragmentEvent>))
                .build()
    }

    override fun showLoading() {
        showSubmitDialog()
    }


    override fun hideLoading() {
         closeSubmitDialog()
    }

    override fun showNetworkError() {
        //网络不可用
        val message = resources.getString(R.string.no_network_view_hint)
        val toast = Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * 登录过期
     */
    override fun showLogin() {
        val message = "登录过期，需重新登录！"
        val toast = Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the submit dialog in case a request was still loading when the fragment is
        // destroyed.
        hideLoading()
    }

    override fun showError(msg : String) {
        val toast = Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT)
        toast.show()
    }
}
