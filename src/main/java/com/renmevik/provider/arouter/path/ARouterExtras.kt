package com.renmevik.provider.arouter.path

/**
 * EXTRA_INTERCEPT 权限拦截器
 *
 * @property LOGIN_INTERCEPTOR 登陆拦截器
 */
object ARouterExtras {
    /**
     * Hex 0X20 is 32, a single bit, so it can be combined with other flag bits.
     */
    const val LOGIN_INTERCEPTOR = 0X20

}
