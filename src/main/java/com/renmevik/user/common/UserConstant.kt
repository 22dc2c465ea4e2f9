/*
 * Holds the relative request paths of the user endpoints as compile-time constants, which UserApi
 * imports into its Retrofit @POST annotations; they must be const val because annotation arguments
 * have to be compile-time constants.
 */
package com.renmevik.user.common

class UserConstant {
    /**
     * Each path begins with "/", so Retrofit resolves it from the host root and drops any path
     * segments in the base URL.
     */
    companion object{
        const val USER_LOGIN="/app/login"
        const val USER_HAS_REGISTER="/app/checkIsRegisted"
        const val USER_SENDNOTE="/app/sendMsg"
        const val USER_REGISTER="/app/register"
        const val USER_FORGET_PASSWORD="/app/forgetPwd"
        const val USER_RESET_PASSWORD="/app/modifyPwd"
        const val USER_PERFECT_INFO="/app/completeUserInfo"
        const val USER_MODIFY_NICKNAME="/app/modifyNickname"
        const val USER_MODIFY_ICON="/app/modifyIcon"
        const val USER_SETTING_PAY_PASSWORD="/app/setPaymentPwd"
        const val USER_UPDATE_PAY_PASSWORD="/app/modifyPaymentPwd"
        const val USER_VERIFY_PHONE="/app/checkMsgCode"
        const val USER_CHANGE_PHONE="/app/changePhoneNum"
        const val USER_CLONE_ACCOUNT="/app/logoutUserInfo"
        const val USER_CHECK_PAY_PASSWORD="/app/checkPaymentPwd"
    }
}
