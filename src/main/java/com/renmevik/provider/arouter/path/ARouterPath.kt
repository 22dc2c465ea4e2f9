/*
 * Holds ARouter route strings, grouped by feature into nested classes whose companion constants
 * are the paths. Private prefixes such as PAYMENT, USER and APP are joined in through string
 * templates at compile time, so related routes share one first segment.
 */
package com.renmevik.provider.arouter.path

/**
 * 底层类
 */
object ARouterPath {

    /**
     * Prefix for the payment routes; changing it moves both ACTIVITY_SELECT_COUPON and
     * ACTIVITY_MY_WALLET.
     */
    private const val PAYMENT = "/payment"

    /** 管理后台 */
    private const val MANAGER = "/manager"

    /** 选择最佳优惠券 */
    const val ACTIVITY_SELECT_COUPON = "$PAYMENT/SelectUsableCouponActivity"

    /** 钱包 */
    const val ACTIVITY_MY_WALLET = "$PAYMENT/MyWalletActivity"

    /** 停车场 */
    class Space {
        /**
         * These paths are written out in full rather than built from a prefix, so each one repeats
         * /space itself.
         */
        companion object {
            /** 停车场预定界面 */
            const val PARKING_SPACE_ACTIVITY = "/space/ParkingSpaceActivity"

            /** 预定、停车订单界面 */
            const val FRAGMENT_SPACE_ORDER = "/space/ParkingSpaceOrderFragment"
        }
    }

    /** 支付 */
    class Pay {
        companion object {
            /** 选择支付方式 */
            const val FRAGMENT_CHOICE_PAY = "/pay/ChoicePayFragment"
        }
    }

    /** 目的地 */
    class Destination {
        companion object {
            /** 目的地查询 */
            const val QUERY_DESTINATION = "/destination/QueryDestinationActivity"
        }
    }

    /** 用户中心 */
    class User {
        companion object {
            /**
             * Shared prefix for the three user routes; startLoginActivity in ARouterUtils
             * navigates to the login path built from it.
             */
            private const val USER = "/user"

            /** 登录界面 */
            const val ACTIVITY_URL_LOGIN = "$USER/LoginActivity"

            /** 设置帐号交易密码 */
            const val ACTIVITY_SETTING_PAY_PASSWORD = "$USER/VerificationPhoneNumActivity"

            /** 重置帐号交易密码 */
            const val ACTIVITY_RESET_PAY_PASSWORD = "$USER/VerificationPayPhoneNumActivity"
        }
    }

    /** 首页栏 */
    class APP {
        companion object {

            /**
             * Gives, for example, /app/MainActivity for ACTIVITY_URL_MAIN; PROVIDER_USER_SERVICE
             * under it is a provider path, not an activity.
             */
            private const val APP = "/app"

            /** Activity 充值界面 */
            const val ACTIVITY_URL_MAIN = "$APP/MainActivity"

            /** Activity 首页 */
            const val HOME = "$APP/HomeActivity"

            /** 提供暴露的方法接口 */
            const val PROVIDER_USER_SERVICE = "$APP/IUserService"

            /** Activity 路线规划 */
            const val ACTIVITY_RUL_ROUTE = "$APP/RouteDividerActivity"

            /** Activity 导航界面 */
            const val ACTIVITY_URL_NAVIGATOR = "$APP/AMapNaviActivity"
        }
    }
}
