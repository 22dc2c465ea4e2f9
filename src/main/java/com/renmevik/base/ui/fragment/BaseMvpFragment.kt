/*
 * Builds a Dagger ActivityComponent for each fragment in onCreate from the application's
 * component, the host activity and the fragment itself as lifecycle provider. It then calls the
 * subclass's initInjectComponent, which runs after activityComponent is assigned. The BaseView
 * callbacks map loading to the submit dialog and turn network, login and error reports into short
 * toasts. onDestroy closes the dialog.
 */
package com.renmevik.base.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.widget.Toast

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

abstract class BaseMvpFragment<T : BasePresenter<*>> : BaseFragment(), BaseView {

    /**
     * 注入的Presenter
     */
    @Inject
    lateinit var mPresenter: T
    lateinit var activityComponent: ActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: activityComponent is lateinit, so reading it in initInjectComponent
        // before this call would throw UninitializedPropertyAccessException.
        initActivityInjection()
        initInjectComponent()

    }

    private fun initActivityInjection() {
        // The fragment itself is passed as the lifecycle provider. The unchecked cast only
        // succeeds if the BaseFragment hierarchy implements LifecycleProvider.
        activityComponent  = DaggerActivityComponent.builder()
            .appComponent((BaseApplication.mContext as BaseApplication).appComponent)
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
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the presenter reports the error.
        val toast:Toast = Toast.makeText(requireActivity(), resources.getString(R.string.no_network_view_hint),
            Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun showLogin() {
        val toast:Toast = Toast.makeText(requireActivity(), "登录过期，需重新登录！", Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the dialog so that a loading dialog still open at teardown does not outlive the
        // fragment.
        hideLoading()
    }




    /**
     * 初始化注入
     */
    abstract  fun initInjectComponent()


    override fun showError(msg: String) {
       Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

}
