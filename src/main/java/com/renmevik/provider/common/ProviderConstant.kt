package com.renmevik.provider.common

/**
 * SharedPreferences key names. Renaming one leaves values already stored under the old name
 * unreadable.
 */
class ProviderConstant {
    companion object {

        /** 开启发票 */
        const val KEY_APP_CONFIG_INVOICE = "SHOW_INVOICE"

        /** 刷新令牌 */
        const val KEY_UPDATE_COUNT = "update_count"

        /** 异常 SP 保存参数 */
        const val KEY_SP_APP_FIRST_STARTUP = "sp_app_first_startup"

        /** Sp User Token */
        const val KEY_SP_USER_TOKEN = "sp_user_token"

        /** SP 用户可以使用的优惠券 */
        const val KEY_SP_USER_COUPON = "sp_user_coupon"

        /** SP 用户可累计的金额 */
        const val KEY_SP_USER_MONEY = "sp_user_money"

        /** Sp User Sign */
        const val KEY_SP_USER_SIGN = "sp_user_sign"

        /** 是否设置密码 */
        const val KEY_SP_USER_PAY_PASSWORD = "sp_user_pay_password"

        /** 是否有待支付账单 */
        const val KEY_SP_USER_NO_PAY = "sp_user_no_pay"

        /** 我的积分 */
        const val KEY_SP_USER_SCOPE = "sp_user_scope"
        /** 我的 ID */
        const val KEY_SP_USER_ID = "sp_user_id"

        /** 头像 */
        const val KEY_SP_USER_ICON = "sp_user_icon"

        /** 名称 */
        const val KEY_SP_USER_NAME = "sp_user_name"

        /** 手机号码 */
        const val KEY_SP_USER_MOBILE = "sp_user_mobile"

        /** 性别 ( 0保密/1女/2男 ) */
        const val KEY_SP_USER_GENDER = "sp_user_gender"
    }

    /** 支付 管理 */
    class PayManager {

        /**
         * Nested so callers write ProviderConstant.PayManager.KEY_PAY_ORDER, kept apart from the
         * user keys.
         */
        companion object {

            /** 异常 SP 保存参数 */
            const val KEY_PAY_ORDER = "pay_order"
        }
    }

}
