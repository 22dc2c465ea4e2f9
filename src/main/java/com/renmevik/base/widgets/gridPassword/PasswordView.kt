package com.renmevik.base.widgets.gridPassword

import com.renmevik.base.widgets.PasswordType

/**
 * Contract for a grid password entry widget.
 */
interface PasswordView {
    /**
     * Current input. It is read-only here; change it through setPassword, appendPassword or
     * deletePassword.
     */
    val passWord : String

    /**
     * 清除所有输入的字符.
     */
    fun clearPassword()

    /**
     * 设置输入框内容
     *
     * @param password 输入框内容
     */
    fun setPassword(password: String)

    /**
     * 追加字符
     *
     * @param password 追加的字符
     */
    fun appendPassword(password: String)

    /**
     * 删除一个字符
     */
    fun deletePassword()

    /**
     * 设置密码框可见性
     *
     * @param visible true /false 可见/隐藏
     */
    fun setPasswordVisibility(visible: Boolean)

    /**
     * 切换密码框可见性
     */
    fun togglePasswordVisibility()

    /**
     * 设置密码框内容展示类型
     *
     * @param passwordType 密码框内容展示类型
     */
    fun setPasswordType(passwordType: PasswordType)

    /**
     * 设置输入框内容改变时的监听
     *
     * @param listener 改变时的监听
     */
    fun setOnPasswordChangedListener(listener: GridPasswordView.OnPasswordChangedListener)
}
