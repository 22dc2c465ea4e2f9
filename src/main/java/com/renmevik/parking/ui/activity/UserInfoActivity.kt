/*
 * Shows the user's profile page as a RecyclerView list rendered by UserAdapter, with a header bar
 * whose background fades in as the list scrolls. On every start it shows the cached user from
 * UserPrefsUtils and, if logged in, asks UserPresenter for fresh data. The presenter replies
 * through getUserPerInfo, clearUser or showLogin, and each of these updates the stored user and
 * the adapter together. A bus subscription clears the user on logout and then opens the login
 * screen. Adapter clicks arrive in getItemViewClick, which opens payment, checks for updates or
 * offers a phone call.
 */
package com.renmevik.parking.ui.activity

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.common.callback.defaultImpl.DefaultPermissionListener
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.logDebug
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.AppUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.park.manager.ui.activity.QuickPaymentActivity
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityUserInfoBinding
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.presenter.UserPresenter
import com.renmevik.parking.presenter.view.UserView
import com.renmevik.parking.ui.adapter.UserAdapter
import com.renmevik.parking.ui.adapter.layoutBean.UserLayoutBean
import com.renmevik.parking.utils.itemDecoration.MyUserInfoDecoration
import com.renmevik.provider.arouter.utils.ARouterUtils
import com.renmevik.provider.ext.checkLogin
import com.renmevik.provider.utils.LoginUtils
import com.renmevik.rxbus.Bus
import com.renmevik.tingche.subjoin.upgrade.UpgradeInfo
import com.renmevik.user.bean.User
import com.renmevik.user.event.LoginoutEvent
import com.renmevik.user.ui.activity.MyInfoActivity
import com.renmevik.user.utils.UserPrefsUtils
import com.gyf.immersionbar.ImmersionBar
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class UserInfoActivity : BaseVBMvpActivity<ActivityUserInfoBinding, UserPresenter>()
  , UserView, UserAdapter.OnItemViewClickListener {

  /**
   * Assigned in initView, which onCreate runs before initEvent, so the bus handler and onStart
   * always find it set.
   */
  private lateinit var adapter: UserAdapter

  /**
   * Row descriptors handed to the adapter; filled only by initData, which runs once per activity
   * instance.
   */
  private val beans = ArrayList<UserLayoutBean>()

  override fun initImmersionBar() {
    ImmersionBar.with(this).init()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initView()
    initEvent()
  }

  private fun initEvent() {
    // Receives every bus event but acts only on LoginoutEvent; registerInBus(this) ties the
    // subscription to this activity so onDestroy can drop it.
    Bus.bus.ofType(Any::class.java)
      .subscribe {
        when (it) {
          is LoginoutEvent -> {     // 退出登录回调
            UserPrefsUtils.userPrefsUtils.putUserInfo(null)
            adapter.setUser(null)
            // The login screen is opened 300 ms after the user is cleared, not immediately.
            RenmeVikApp.mHandler.postDelayed({
              ARouterUtils.instance.startLoginActivity()
            }, 300)
          }
        }
      }.registerInBus(this)

    // Captured by the listener, so it keeps the running total of all dy values for as long as the
    // listener exists.
    var scrollY = 0
    binding?.recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollY += dy
        var height = AndroidUtils.dip2Px(this@UserInfoActivity, 100f).toInt()
        // header bar alpha follows the scroll offset, limited to [0, height]
        val offset = if (scrollY > height) {
          height
        } else if (scrollY < 0) {
          0
        } else {
          scrollY
        }
        // For example, if height is 300 px and scrollY is 150, offset is 150 and trans is 127 (0.5
        // × 255 = 127.5, truncated), so the bar is about half opaque.
        val trans = (offset.toFloat() / height * 255).toInt()
        logDebug("userInfoActivity", "scrollY: $scrollY, height: $height, trans: $trans")
        // Only the first argument, trans, changes with scrolling; the three color components stay
        // fixed.
        binding?.headerBar!!.setBackgroundColor(AndroidUtils.argb(trans, 0xca, 0x35, 0x3e))
      }
    })
    binding?.iconBack!!.onClick {
      finish()
    }
    // MyInfoActivity is started only through checkLoginAction rather than directly.
    binding?.tvRightMenu!!.onClick {
      LoginUtils.checkLoginAction {
        MyInfoActivity.actionStart(this)
      }
    }
  }

  private fun initData() {
    // The three rows differ only in their last argument (1, 2, 4).
    beans.add(UserLayoutBean(0, 0, 0, 1))
    beans.add(UserLayoutBean(0, 0, 0, 2))
    beans.add(UserLayoutBean(0, 0, 0, 4))
    adapter.setData(beans)
  }

  private fun initView() {
    binding?.recyclerView!!.layoutManager = LinearLayoutManager(this)
    binding?.recyclerView!!.addItemDecoration(
      MyUserInfoDecoration(
        AndroidUtils.dip2Px(this, 12f).toInt()
      )
    )
    adapter = UserAdapter(this)
    // Routes the adapter's item clicks back to getItemViewClick.
    adapter.setItemViewClickListener(this)
    binding?.recyclerView!!.adapter = adapter
    initData()
  }

  override fun onStart() {
    super.onStart()
    initLogin()
  }

  /**
   * Runs on every onStart, so returning from another screen refreshes the list. The cached user is
   * shown at once, and getUserPerInfo later replaces it with the fetched one.
   */
  private fun initLogin() {
    if (!checkLogin()) {
      adapter.setUser(null)
    } else {
      adapter.setUser(UserPrefsUtils.userPrefsUtils.getUserInfo())
      mPresenter.getUserInfo()
    }
  }

  override fun getItemViewClick(id: Int) {
    when(id){
      // The id is matched both against the literal 4 and against view resource ids.
      4 -> startActivity<QuickPaymentActivity>("type" to 1)
      R.id.llCheckUpdate -> {
        UpgradeInfo.instance.init()
          .checkUpdate()
          .addUpgradeListener(object : UpgradeInfo.UpdateListener {
            override fun onUpgradeNoVersion() {
              toast(getStringExt(R.string.no_update_version))
            }

            override fun onUpgradeFailed() {
              // A failed check shows the same no-update toast.
              onUpgradeNoVersion()
            }
          })
      }
      R.id.llConnectLayout -> {
        DialogUtils.instance
          .showActionDialog(
            this, String.format(getStringExt(R.string.reminder04),
              getStringExt(R.string.call_phone))
            , okListener = DialogInterface.OnClickListener{ _, _ ->
              handlePermission(arrayOf(Manifest.permission.CALL_PHONE),object : DefaultPermissionListener(this){
                override fun onGranted() {
                  // Permission is checked again right before dialing.
                  if(ContextCompat.checkSelfPermission(this@UserInfoActivity,Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){
                    AppUtils.instance.callPhone(this@UserInfoActivity,getStringExt(R.string.call_phone))
                  }
                }
              })
            })
      }
    }
  }

  override fun getUserPerInfo(user: User) {
    adapter.setUser(user)
    UserPrefsUtils.userPrefsUtils.putUserInfo(user)
  }

  /**
   * Clears the stored and displayed user, then reports the failed login token.
   */
  override fun clearUser(msg: String) {
    UserPrefsUtils.userPrefsUtils.putUserInfo(null)
    adapter.setUser(null) // 清空用户信息
    showError(getStringExt(R.string.login_token_fail))
  }

  /**
   * Clears the user the same way as clearUser but shows no message.
   */
  override fun showLogin() {
    UserPrefsUtils.userPrefsUtils.putUserInfo(null)
    adapter.setUser(null) // 清空用户信息
  }

  override fun initInjectComponent() {
    DaggerParkingComponent.builder().activityComponent(activityComponent)
      .parkModule(ParkModule()).build().inject(this)

    // Must follow injection; the presenter's callbacks reach this activity through mView.
    mPresenter.mView = this
  }

  override fun onDestroy() {
    super.onDestroy()
    // Removes the subscription registered with registerInBus(this) in initEvent.
    Bus.unregister(this)
    UpgradeInfo.instance.onDestory()
  }

  override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityUserInfoBinding {
    return ActivityUserInfoBinding.inflate(inflater)
  }
}
