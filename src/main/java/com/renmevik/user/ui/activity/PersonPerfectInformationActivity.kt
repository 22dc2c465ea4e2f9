/*
 * Lets a new user fill in a nickname, a password and an optional head image for the User passed in
 * under MODEL, then submits them. initData shows the user's phone and nickname and ties the commit
 * button to the three text fields. On commit, the input is checked first. Then the picked image is
 * uploaded, and the presenter calls back uploadHeader to submit with its src; with no image, the
 * data is submitted directly. When the presenter answers through getPersonInfo, LoginEvent is sent
 * over Bus and the screen closes.
 */
package com.renmevik.user.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.GlideUtils
import com.renmevik.base.widgets.popup.PopWdSelectHead
import com.renmevik.rxbus.Bus
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.injection.module.UploadModule
import com.renmevik.user.R
import com.renmevik.user.bean.User
import com.renmevik.user.data.protocol.PersonPerfectReq
import com.renmevik.user.event.LoginEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.PersonPerfectInformationPresenter
import com.renmevik.user.presenter.view.PersonPerfectInformationView
import kotlinx.android.synthetic.main.activity_person_perfect_information.*
import org.jetbrains.anko.toast
import java.io.File

/**
 *@描述:完善资料
 */
class PersonPerfectInformationActivity : BaseMvpActivity<PersonPerfectInformationPresenter>(), PersonPerfectInformationView, View.OnClickListener, PopWdSelectHead.OnCallBackImagePath {
    private var popupPicture: PopWdSelectHead? = null
    /**
     * Read from the intent in initData. Both submit paths dereference it with !!, so a start
     * without the extra fails at commit time.
     */
    private var user: User? = null
    /**
     * Empty means no image was picked. onImagePath sets it, and the commit branch depends on it.
     */
    private var headImage: String = ""

    override fun initInjectComponent() {
        DaggerUserComponent.builder()
                .userModule(UserModule())
                .uploadModule(UploadModule())
                .activityComponent(activityComponent)
                .build().inject(this)
        // attachView must follow inject(this), because mPresenter is only assigned by the
        // injection.
        mPresenter.attachView(this)
    }

    override fun setLayoutId() = R.layout.activity_person_perfect_information

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initEvent()
    }

    private fun initData() {
        user = intent.getParcelableExtra(MODEL)
        user?.let {
            userPhone.text = it.phonenum
            userName.setText(it.nickname)
        }
        // The same checkCommit is given to commit.isEnable for each of the three fields, so every
        // binding tests all three fields, not only its own.
        commit.isEnable(userName) {
            checkCommit()
        }
        commit.isEnable(etPassword) {
            checkCommit()
        }
        commit.isEnable(etAgainPassword) {
            checkCommit()
        }

    }

    /**
     * Only the first path is kept and previewed in circleImage; nothing is uploaded until commit.
     */
    override fun onImagePath(imagePath: MutableList<String>) {
        headImage = imagePath[0]
        GlideUtils.loadHead(this, headImage, circleImage)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llHeadLayout -> {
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
            R.id.commit -> {
                 // The checks run in order and stop at the first failure. For example, name "a",
                 // password "123" and confirmation "124" pass the first two checks and stop at the
                 // mismatch toast.
                 if (userName.text.isEmpty()) {
                    toast(getStringExt(R.string.input_user_name))
                    return
                }
                if(etPassword.text.isEmpty()){
                    toast(getStringExt(R.string.input_login_password))
                    return
                }
                // The fields are compared as strings because the Editable objects behind them
                // would not compare equal by content.
                if(etPassword.text.toString()!=etAgainPassword.text.toString()){
                    toast("两次输入的密码不一致!")
                    return
                }
                // A picked head image is uploaded first; uploadHeader then commits with its address.
                if (headImage.isNotEmpty()) mPresenter.uploadHeader(File(headImage))
                else mPresenter.commitPersonPerfectInfo(PersonPerfectReq("null",userName.text.toString(), etPassword.text.toString(), user!!.userid.toString()))
            }
        }
    }

    /**
     * Tests only that all three fields are non-empty; whether the passwords match is checked in
     * onClick.
     */
    private fun checkCommit(): Boolean {
        if (userName.text.isNotEmpty() && etPassword.text.isNotEmpty() && etAgainPassword.text.isNotEmpty()) {
            return true
        }
        return false
    }

    private fun initEvent() {
        commit.onClick(this)
        llHeadLayout.onClick(this)
    }

    /**
     * The field values are read when the upload completes, not at the moment of the click.
     */
    override fun uploadHeader(t: UploadImageBean) {
        mPresenter.commitPersonPerfectInfo(PersonPerfectReq(t.src,userName.text.toString(), etPassword.text.toString(), user!!.userid.toString()))
    }

    /**
     * The result value is not inspected; any answer sends LoginEvent and closes the screen.
     */
    override fun getPersonInfo(result: Boolean) {
        Bus.send(LoginEvent())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the popup receive the result of the picker it launched.
        popupPicture?.onActivityResult(requestCode, resultCode, data)//选择图片返回
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }

    companion object {
        /**
         * Extra key shared by actionStart, which writes the User, and initData, which reads it
         * back.
         */
        const val MODEL = "user"
        fun actionStart(activity: Activity, user: User) {
            val intent = Intent(activity, PersonPerfectInformationActivity::class.java).apply { putExtra(MODEL, user) }
            activity.startActivity(intent)
        }
    }
}
