/*
 * Drives the login screen. A click on the login button first asks the presenter whether the typed
 * username is registered, and the presenter answers through checkRegister. Only a registered user
 * goes on to startLogin, and the resulting User reaches getLoginResult. That method either stores
 * the user and closes the activity, or sends the user on to complete their profile. mPresenter is
 * set up in initInjectComponent, and every click handler relies on it.
 */
package com.renmevik.user.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.renmevik.base.ext.isEnable
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.fragment.BaseMvpFragment
import com.renmevik.rxbus.Bus
import com.renmevik.user.R
import com.renmevik.user.bean.User
import com.renmevik.user.event.LoginEvent
import com.renmevik.user.injection.component.DaggerUserComponent
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.presenter.LoginPresenter
import com.renmevik.user.presenter.view.LoginView
import com.renmevik.user.ui.activity.ForgetActivity
import com.renmevik.user.ui.activity.PersonPerfectInformationActivity
import com.renmevik.user.utils.UserPrefsUtils
import kotlinx.android.synthetic.main.fragment_login.*
import org.jetbrains.anko.support.v4.startActivity

class LoginFragment : BaseMvpFragment<LoginPresenter>(), LoginView {

    override fun setLayoutId(): Int {
        return R.layout.fragment_login
    }


    private fun initData(){
        // The button is given the same checkLoginEnable condition for both username and password.
        loginBt.isEnable(username){checkLoginEnable()}
        loginBt.isEnable(password){checkLoginEnable()}
    }

    private fun initEvent(){
        loginBt.setOnClickListener {
            mPresenter.checkRegister(username.text.toString())
        }
        forget.onClick {
            startActivity<ForgetActivity>()
        }
    }



    private fun checkLoginEnable():Boolean{
        // True only when both fields hold text. For example, username "bob" with an empty password
        // gives false. Here or evaluates both sides, with no short-circuit.
        return !(username.text.isNullOrEmpty() or password.text.isNullOrEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }
    /**
     * 获取登录用户的基本信息
     * @param result        用户的信息结果集
     */
    override fun getLoginResult(result: User) {
        // A null or empty nickname is treated as an incomplete profile.
        if(result.nickname != null && result.nickname!!.isNotEmpty()){
            UserPrefsUtils.getUserPrefsUtils().putUserInfo(result)
            Bus.send(LoginEvent())
            //退出Activity
            activity?.finish()
        }else{
           PersonPerfectInformationActivity.actionStart(activity!!,result)
        }
    }

    override fun checkRegister(isRegister: Boolean) {
        // 已注册跳转登录
        if(isRegister) {
            mPresenter.startLogin(username.text.toString(), password.text.toString(),"1")
        } else{
            val hint=resources.getString(R.string.no_login_register)
            val toast = Toast.makeText(requireActivity(), hint, Toast.LENGTH_SHORT)
            with(toast) {show() }
        }
    }

    override fun initInjectComponent() {
        DaggerUserComponent.builder().activityComponent(activityComponent).userModule(UserModule()).build().inject(this)
        // attachView comes after inject because mPresenter is only set once Dagger injects it.
        mPresenter.attachView(this)
    }
}
