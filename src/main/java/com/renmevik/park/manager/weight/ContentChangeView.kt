/*
 * Declares what a password-style text view must support: appending, replacing, deleting or
 * clearing text, setting a PasswordType, showing, hiding or toggling visibility, reading the
 * current text, and registering a ParkingEditText.OnPasswordChangedListener, which may be null.
 */
package com.renmevik.park.manager.weight

import com.renmevik.base.widgets.PasswordType

interface ContentChangeView {

    /***
     * 添加文本内容
     */
    fun appendContent(password: String)

    /***
     * 设置文本内容
     */
    fun setContent(password: String)

    /***
     * 设置文本类型
     */
    fun setContentType(passwordType: PasswordType)

    /***
     * 设置文本内容可见性
     */
    fun setContentVisibility(visible: Boolean)


    /**
     * 获取当前文本内容
     */
    fun getContent(): String

    /***
     * 清除内容
     */
    fun clearContent()

    /***
     * 切换是否可见
     */
    fun toggleContentVisibility()

    /***
     * 删除内容
     */
    fun deleteContent()

    /**
     * 设置密码变化监听器
     */
    fun setOnContentChangedListener(listener: ParkingEditText.OnPasswordChangedListener?)

}
