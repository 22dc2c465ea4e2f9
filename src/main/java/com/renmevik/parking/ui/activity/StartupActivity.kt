/*
 * Startup screen that reads a stored first-launch flag and takes one of two paths. On a first
 * launch it shows a privacy reminder dialog; otherwise it requests app config and moves on to the
 * home screen after a delay. Both paths run as runnables posted on the shared application handler,
 * and onDestroy removes them so they cannot fire once the activity is gone. Whichever path goes
 * forward marks the map location privacy notice as shown and agreed and starts InitializeService,
 * then opens the next activity and finishes this one.
 */
package com.renmevik.parking.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater

import com.amap.api.location.AMapLocationClient
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.common.InitializeService
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.parking.R
import com.renmevik.parking.bean.AdMessageBean
import com.renmevik.parking.databinding.ActivityStartUpBinding
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.presenter.StartupPresenter
import com.renmevik.parking.presenter.view.StartupView
import com.renmevik.parking.weight.dialog.ReminderPersonDialog
import com.gyf.immersionbar.ImmersionBar

import org.jetbrains.anko.startActivity

class StartupActivity : BaseVBMvpActivity<ActivityStartUpBinding, StartupPresenter>(), ReminderPersonDialog.OnButtonClickListener, StartupView {

    /**
     * Posted by initView; after 1.5 s it leaves for HomeActivity.
     */
    private val runnable = Runnable {
        startMainActivity()
    }

    /**
     * Posted 500 ms after a first launch; the dialog answers through rightClick or cancelClick.
     */
    private val dialogRunnable = Runnable {
        ReminderPersonDialog.with(this@StartupActivity)
                .setListener(this@StartupActivity)
                .show()
    }

    override fun getDownloadAdvertRs() {
    }


    override fun getShowAdvertMessage(message: AdMessageBean) {
    }

    override fun getShowAdvert(result: String) {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.common_text_red) //设置导航栏底色
                .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to true, so a missing key counts as a first launch.
        val bool = AppPrefsUtils.appPrefsUtils.getBoolean("sp_app_first_startup", true)
        if (bool) {
            // On a first launch neither the config request nor the timed forward runs, so only the
            // dialog decides the next screen.
            RenmeVikApp.mHandler.postDelayed(dialogRunnable, 500)
        } else {
            initView()
            initEvent()
        }
    }

    private fun initView() {
        mPresenter.getAppConfig()
        RenmeVikApp.mHandler.postDelayed(runnable, 1500)
    }

    private fun startMainActivity() {
        // Same privacy and service setup as rightClick, but this path leads to HomeActivity
        // instead of the guide.
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        InitializeService.start(applicationContext)
        startActivity<HomeActivity>()
        finish()
    }


    /**
     * Confirm button of the reminder dialog: a first-launch user goes to WelcomeGuideActivity
     * rather than HomeActivity.
     */
    override fun rightClick() {
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        InitializeService.start(applicationContext)
        startActivity<WelcomeGuideActivity>()
        finish()
    }

    /**
     * Declining closes the startup screen without opening any other screen.
     */
    override fun cancelClick() {
        finish()
    }

    override fun showAdvertPicture(bitmap: Bitmap?) {
    }


    private fun initEvent() {

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only KEYCODE_UNKNOWN is consumed; every other key, back included, gets the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            true
        } else super.onKeyDown(keyCode, event)

    }

    override fun onDestroy() {
        // The handler is app-wide, so pending runnables would otherwise still run after this
        // activity is destroyed.
        RenmeVikApp.mHandler.removeCallbacks(runnable)
        RenmeVikApp.mHandler.removeCallbacks(dialogRunnable)
        super.onDestroy()
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityStartUpBinding {
       return ActivityStartUpBinding.inflate(inflater)
    }

    override fun initInjectComponent() {
        DaggerParkingComponent.builder()
                .parkModule(ParkModule())
                .activityComponent(activityComponent)
                .build()
                .inject(this)

        // Presenter callbacks reach this view only after the reference is set here, following
        // injection.
        mPresenter.mView = this

    }


}
