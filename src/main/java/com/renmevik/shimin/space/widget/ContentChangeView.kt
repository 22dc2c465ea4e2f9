/*
 * Defines the operations a password-style input view offers: appending, replacing, deleting,
 * clearing and reading content, showing or toggling it, choosing a PasswordType, and registering a
 * ParkingEditText change listener.
 */
package com.renmevik.shimin.space.widget

import com.renmevik.base.widgets.PasswordType

/**
 * 密码变化接口
 */
interface ContentChangeView {
    /**
     * 增加密码
     */
    fun appendContent(password: String)
    fun setContent(password: String)
    fun setContentVisibility(visible: Boolean)
    fun toggleContentVisibility()
    fun getContent(): String
    fun deleteContent()
    fun setContentType(passwordType: PasswordType)
    /**
     * 清空密码
     */
    fun clearContent()

    /**
     * 密码变化
     */
    fun setOnContentChangedListener(listener: ParkingEditText.OnPasswordChangedListener)
}
