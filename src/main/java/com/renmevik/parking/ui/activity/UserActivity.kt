/*
 * Shows the user center screen: a header with name, avatar, balance and points, plus entries that
 * open the wallet, points, profile, coupon, invoice, parking report and vehicle screens. On create
 * it asks the injected UserPresenter for user info and wires the entry views to onClick. The
 * presenter answers through getUserPerInfo, which saves the user and redraws the header. The
 * header is drawn only from stored preferences and is redrawn on every onStart, so values saved
 * while the screen was hidden appear when it returns.
 */
package com.renmevik.parking.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.utils.GlideUtils
import com.renmevik.invoice.ui.activity.InvoiceListActivity
import com.renmevik.park.manager.ui.activity.MyVehicleActivity
import com.renmevik.park.manager.ui.activity.ParkingReportListActivity
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityUserCenterBinding
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.presenter.UserPresenter
import com.renmevik.parking.presenter.view.UserView
import com.renmevik.payment.ui.activity.CouponActivity
import com.renmevik.payment.ui.activity.IntegralActivity
import com.renmevik.payment.ui.activity.MyWalletActivity
import com.renmevik.user.bean.User
import com.renmevik.user.ui.activity.LoginActivity
import com.renmevik.user.ui.activity.MyInfoActivity
import com.renmevik.user.utils.UserPrefsUtils
import com.renmevik.provider.ext.checkLogin

import org.jetbrains.anko.startActivity

class UserActivity : BaseVBMvpActivity<ActivityUserCenterBinding, UserPresenter>(), UserView,
        View.OnClickListener {
    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityUserCenterBinding {
        return ActivityUserCenterBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        initData()
        initEvent()
    }

    private fun initData() {
        // The presenter reports back through the UserView callbacks below.
        mPresenter.getUserInfo()
    }

    private fun initEvent() {
        // Every entry uses this activity as its listener, so onClick tells them apart by view id.
        binding?.userWallet!!.onClick(this@UserActivity)
        binding?.userIntegral!!.onClick(this@UserActivity)
        binding?.userMsg!!.onClick(this@UserActivity)
        binding?.userCoupon!!.onClick(this@UserActivity)
        binding?.invoice!!.onClick(this@UserActivity)
        binding?.userReport!!.onClick(this@UserActivity)
        binding?.userVehicle!!.onClick(this@UserActivity)
        binding?.userAboutUs!!.onClick(this@UserActivity)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each return to the foreground, not only the first, so the header follows the
        // latest login state and stored values.
        initLogin()
    }

    private fun initLogin() {
        // When logged out, only the name is reset to the default string; avatar, balance and
        // points keep whatever they showed before.
        if (checkLogin()) {
            binding?.username!!.text = AppPrefsUtils.getAppPrefsUtils().getString("sp_user_name")
            val icon = AppPrefsUtils.getAppPrefsUtils().getString("sp_user_icon")
            // The stored icon value is a relative path appended to the server base, so a stored
            // "a.png" becomes the base address followed by "a.png".
            GlideUtils.loadHead(this, "https://parking.example/" + icon, binding?.userIcon!!)
            binding?.walletTv!!.text =
                AppPrefsUtils.getAppPrefsUtils().getFloat("sp_user_money").toString()
            binding?.integralTv!!.text =
                AppPrefsUtils.getAppPrefsUtils().getInt("sp_user_scope").toString()
        } else {
            binding?.username!!.text = this@UserActivity.resources.getString(R.string.default_name)
        }
    }

    override fun getUserPerInfo(user: User) {
        // Saved first because initLogin reads only from preferences; reversing the order would
        // draw the old values.
        UserPrefsUtils.getUserPrefsUtils().putUserInfo(user)
        initLogin()
    }

    override fun clearUser(msg: String) {
        // Drops the saved user but leaves the header as it is until the next onStart.
        UserPrefsUtils.getUserPrefsUtils().putUserInfo(null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.userWallet -> {
                startActivity<MyWalletActivity>()
            }
            R.id.userIntegral -> {
                startActivity<IntegralActivity>()
            }
            R.id.userMsg -> {
                // Only the profile entry checks login here; a logged-out user is sent to
                // LoginActivity instead.
                if (checkLogin()) {
                    startActivity<MyInfoActivity>()
                } else {
                    startActivity<LoginActivity>()
                }
            }
            R.id.userCoupon -> {
                startActivity<CouponActivity>()
            }
            R.id.invoice -> {
                startActivity<InvoiceListActivity>()
            }
            R.id.userReport -> {
                startActivity<ParkingReportListActivity>()
            }
            R.id.userVehicle -> {
                startActivity<MyVehicleActivity>()
            }
        }
    }

    override fun initInjectComponent() {
        // Injection fills mPresenter, so it must run before mPresenter is used below.
        DaggerParkingComponent
                .builder()
                .activityComponent(activityComponent)
                .parkModule(ParkModule())
                .build()
                .inject(this)

        // Links the presenter back to this activity so its results reach getUserPerInfo and
        // clearUser.
        mPresenter.mView = this
    }
}
