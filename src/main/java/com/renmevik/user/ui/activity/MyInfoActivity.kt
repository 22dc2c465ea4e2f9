/*
 * Shows the signed-in user's settings screen and routes its taps. Each time the screen becomes
 * visible, it reads the stored mobile, name and icon from AppPrefsUtils and fills the phone and
 * name views. Every registered view sends its clicks to the single onClick, which either opens
 * another activity, asks the user to confirm sign-out, or opens a head-image picker popup.
 * Sign-out passes null to putUserInfo and broadcasts LoginoutEvent over Bus. This activity is
 * itself subscribed to that event, so it finishes, and the subscription is released in onDestroy.
 * A picked image goes to the presenter for upload, and modifyIcon confirms success with a toast.
 */
package com.renmevik.user.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.utils.AppUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.base.widgets.popup.PopWdSelectHead
import com.renmevik.provider.ext.checkLogin
import com.renmevik.rxbus.Bus
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.injection.module.UploadModule
import com.renmevik.user.R
import com.renmevik.user.event.LoginoutEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.MyInfoPresenter
import com.renmevik.user.presenter.view.MyInfoView
import com.renmevik.user.utils.UserPrefsUtils
import kotlinx.android.synthetic.main.activity_my_info.*
import org.jetbrains.anko.startActivity
import java.io.File

/**
 *@描述:我的设置页
 */
class MyInfoActivity : BaseMvpActivity<MyInfoPresenter>(), View.OnClickListener, MyInfoView, PopWdSelectHead.OnCallBackImagePath {
    /**
     * Entry point: starts this screen from the given activity with no extras.
     */
    companion object {
        fun actionStart(activity: Activity) {
            val intent = Intent(activity, MyInfoActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Built on the first head-layout click and then reused, so one picker keeps its settings and
     * callback. It also needs onActivityResult forwarded to it.
     */
    private var popupPicture: PopWdSelectHead? = null

    override fun modifyIcon() {
        myToast(getStringExt(R.string.modify_head_success))
    }

    /**
     * attachView must follow inject(this), because mPresenter is only assigned by the injection.
     */
    override fun initInjectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(activityComponent)
                .userModule(UserModule())
                .uploadModule(UploadModule())
                .build().inject(this)
        mPresenter.attachView(this)
    }

    override fun setLayoutId() = R.layout.activity_my_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * The fields are filled in onStart rather than onCreate, so values changed on screens opened
     * from here show when the user returns.
     */
    override fun onStart() {
        super.onStart()
        initData()
    }

    private fun initData() {
        if (checkLogin()) {
            val phone = AppPrefsUtils.appPrefsUtils.getString("sp_user_mobile")
            val name = AppPrefsUtils.appPrefsUtils.getString("sp_user_name")
            val portrait = AppPrefsUtils.appPrefsUtils.getString("sp_user_icon")
            // The masked phone is shown only when a non-empty mobile is stored; otherwise
            // userPhone keeps the text it already has.
            if (phone!="") userPhone.text=AppUtils.getInstance().replacePhoneWithAsterisk(phone)
            //没有昵称时显示手机号
            userName.text = if (name.isEmpty()) phone else name
        }
    }
    fun initView() {
        initEvent()
    }

    private fun initEvent() {
        exit.onClick(this)
        nickLayout.onClick(this)
        resetPsd.onClick(this)
        llChangeAccount.onClick(this)
        cloneAccount.onClick(this)
        // The screen closes on any LoginoutEvent, whether sent by the exit dialog below or from
        // elsewhere. registerInBus ties the subscription to this activity.
        Bus.observable<LoginoutEvent>().subscribe {
            finish()
        }.registerInBus(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llHeadLayout -> {
                // The popup is configured once: selection mode 1, no rotation, crop and
                // compression on.
                if (popupPicture == null) {
                    popupPicture = PopWdSelectHead(this)
                            .setRotateEnable(false)
                            .setSelectionMode(1)   //单选
                            .setEnableCrop(true)   //开启截图功能
                            .setCompress(true)
                    popupPicture?.setOnCallBackImagePath(this)
                }
                popupPicture?.show()
            }
            R.id.exit -> {
                // Only the confirming (right) button runs the listener; cancel just dismisses the
                // dialog.
                DialogUtils.getInstance().showActionDialog(this, getStringExt(R.string.login_out), leftStr = getStringExt(R.string.cancel), rightStr = getStringExt(R.string.right),
                        okListener = DialogInterface.OnClickListener { _, _ ->
                            UserPrefsUtils.getUserPrefsUtils()
                                    .putUserInfo(null)
                            Bus.send(LoginoutEvent())
                            finishBylayed()

                        })
            }
            R.id.nickLayout -> {
                startActivity<ModifyAutographActivity>()
            }
            R.id.modifierPayPassword -> {
                startActivity<UpdatePayPasswordActivity>()
            }
            R.id.resetPsd -> {
                startActivity<ResetPasswordActivity>()
            }
            R.id.circleImage -> {
                val imgList = mutableListOf<String>()
                val portrait = AppPrefsUtils.appPrefsUtils.getString("sp_user_icon")
                imgList.add(AppPrefsUtils.appPrefsUtils.getString("sp_user_icon"))
            }
            R.id.llChangeAccount ->{
                startActivity<VerificationPhoneNumActivity>()
            }
            R.id.cloneAccount ->{
                CloneAccountActivity.actionStart(this)
            }
        }
    }

    /**
     * Only the first path is uploaded, which matches the single-selection popup; an empty list
     * would throw here.
     */
    override fun onImagePath(imagePath: MutableList<String>) {
        mPresenter.uploadImage(File(imagePath[0]))
    }

    override fun getUploadName(imageName: UploadImageBean) {
    }

    /**
     * Forwarding lets the popup receive the result of the picker it launched; nothing is forwarded
     * if the popup was never created.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        popupPicture?.onActivityResult(requestCode, resultCode, data)//选择图片返回
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the LoginoutEvent subscription registered in initEvent.
        Bus.unregister(this)
    }
}
