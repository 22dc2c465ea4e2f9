/*
 * Lets the user change their nickname. The commit button is tied to checkBtnEnable, so it depends
 * on the nickname field holding non-blank text. A click sends the stored user id and the trimmed
 * nickname to ModifyAutographPresenter. When the presenter calls updateResult, the screen shows a
 * success toast, saves the trimmed nickname through UserPrefsUtils and closes.
 */
package com.renmevik.user.ui.activity

import android.os.Bundle
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.user.R
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.ModifyAutographPresenter
import com.renmevik.user.presenter.view.ModifyAutographView
import com.renmevik.user.utils.UserPrefsUtils
import kotlinx.android.synthetic.main.activity_autograph.*
import org.jetbrains.anko.toast

class ModifyAutographActivity :  BaseMvpActivity<ModifyAutographPresenter>(), ModifyAutographView {
    override fun setLayoutId(): Int {
        return R.layout.activity_autograph
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        initData()
        initEvent()
    }

    override fun initInjectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(activityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        // The presenter gets this activity as its view by direct assignment, after injection has
        // set mPresenter.
        mPresenter.mView = this

    }

    private fun initEvent() {
        // The user id is read from app preferences under the key sp_user_id, and the nickname is
        // trimmed, so "  Ann " is sent as "Ann".
        commit.onClick { mPresenter.startUpdate(id = AppPrefsUtils.getAppPrefsUtils().getString("sp_user_id"), nickname = nickname.text.toString().trim()) }
    }

    private fun initData() {
        commit.isEnable(nickname) { checkBtnEnable()}
    }
    //修改成功后保存新昵称并关闭页面
    override fun updateResult(result: Boolean) {
        toast(getStringExt(R.string.update_nickname_result_success))
        // Saves the same trimmed text that startUpdate was sent, read again from the field.
        UserPrefsUtils.getUserPrefsUtils().putUserName(nickname.text.toString().trim())
        finish()
    }

    private fun checkBtnEnable() : Boolean {
        // Whitespace-only text counts as empty here and keeps the button disabled.
        return !(nickname.text.isNullOrBlank())
    }
}
