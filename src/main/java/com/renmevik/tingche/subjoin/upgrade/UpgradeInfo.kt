/*
 * Runs app version checks and opens the upgrade screen when the server reports a newer build. The
 * single lazily created instance needs init first, which injects the presenter through Dagger and
 * registers itself as its view. checkUpdate or autoCheckUpdate then ask the presenter to fetch,
 * and results return through upgrade or showError. The optional listener hears no-update and
 * failure outcomes.
 */
package com.renmevik.tingche.subjoin.upgrade

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.renmevik.base.common.AppManager
import com.renmevik.base.common.BaseApplication
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.utils.DateUtils
import com.renmevik.base.utils.NetWorkUtils
import com.renmevik.tingche.subjoin.injection.component.DaggerSubjoinComponent
import com.renmevik.tingche.subjoin.upgrade.bean.UpgradeBean
import com.renmevik.tingche.subjoin.upgrade.presenter.UpgradePresenter
import com.renmevik.tingche.subjoin.upgrade.presenter.view.UpgradeView
import com.renmevik.tingche.subjoin.upgrade.ui.activity.UpgradeActivity
import javax.inject.Inject

class UpgradeInfo private constructor() : UpgradeView {

    private var updateListener: UpdateListener? = null

    /**
     * Holds simple class names, not instances, so matching is by name and adding the same activity
     * twice just stores a duplicate.
     */
    private val showActivityList: MutableList<String> = mutableListOf()

    @Inject
    lateinit var mPresenter: UpgradePresenter

    companion object {
        val instance: UpgradeInfo by lazy { UpgradeInfo() }
    }

    fun init(): UpgradeInfo {
        initComponent()
        return this
    }

    /**
     * 检测更新
     */
    fun checkUpdate(): UpgradeInfo {
        mPresenter.checkVersionUpgrade()
        return this
    }

    /**
     * 自动检测更新
     */
    fun autoCheckUpdate():UpgradeInfo{
        return initData()
    }

    /**
     * 需要检测更新的Activity
     */
    fun addActivity(activity: Activity) {
        showActivityList.add(activity.javaClass.simpleName)
    }

    private fun initComponent() {
        DaggerSubjoinComponent.builder()
            .appComponent((BaseApplication.mContext as BaseApplication).appComponent)
            .build()
            .inject(this)

        // Without this the presenter's callbacks have no view to deliver results to.
        mPresenter.mView = this
    }

    // 距上次记录超过24小时才检测
    private fun initData():UpgradeInfo {
        val update_count = AppPrefsUtils.appPrefsUtils.getLong("update_count")
        val minuteTime = DateUtils.compareTime(update_count)
        // The value stored under update_count goes to DateUtils.compareTime, and the check runs
        // only when the result divided by 60 exceeds 24; otherwise nothing is called, not even the
        // listener.
        if (minuteTime / 60 > 24)
            mPresenter.checkVersionUpgrade()
        return this
    }

    /**
     * 检测版本更新
     */
    override fun upgrade(msg: UpgradeBean) {
        val versionCode = RenmeVikApp.instance.versionCode
        // The elvis binds tighter than the comparison, so a missing server code counts as 0 and is
        // never newer; installed 5 against server 7 proceeds, 7 against 7 reports no version.
        if (!TextUtils.isEmpty(versionCode) && versionCode!!.toInt() < msg.code ?: 0) {
            val netWorkState = NetWorkUtils.instance.getNetworkState(BaseApplication.mContext)
            // If upNetwork is 2, this continues only when the network state is 1; if it is 3, only
            // when the state is not 1. Other values ignore the state, and a failed gate fires no
            // listener callback.
            if (msg.upNetwork != 2 || netWorkState == 1) {
                if (msg.upNetwork != 3 || netWorkState != 1) {
                    showActivityList.forEach {
                        // The return leaves upgrade after the first matching name, so the screen
                        // starts once.
                        if (AppManager.instance.currentActivity().javaClass.simpleName == it) {
                            val intent = Intent(BaseApplication.mContext, UpgradeActivity::class.java)
                            // Needed because the intent is started from the application context
                            // rather than an activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("upgrade", msg)
                            BaseApplication.mContext.startActivity(intent)
                            return
                        }
                    }
                }
            }
        } else {
            updateListener?.onUpgradeNoVersion()
        }
    }


    interface UpdateListener {
        //无版本更新或者数据异常
        fun onUpgradeNoVersion()

        //版本检测出现异常
        fun onUpgradeFailed()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showError(msg: String) {
        updateListener?.onUpgradeFailed()
    }

    override fun showNetworkError() {
        updateListener?.onUpgradeFailed()
    }
    
    override fun showLogin() {}

    fun addUpgradeListener(listener: UpdateListener): UpgradeInfo {
        updateListener = listener
        return this
    }

    fun onDestory() {
        // The singleton keeps the listener reference until this clears it.
        updateListener = null
    }
}
