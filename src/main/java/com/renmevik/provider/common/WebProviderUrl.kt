/*
 * Collects the addresses of the web pages the app opens. Most are routes appended to WEB_BASE_URL,
 * a bundled asset page whose hash part picks the page; a few are full external links.
 */
package com.renmevik.provider.common

/**
 * 数据地址存放类
 */
object WebProviderUrl {

    /**
     * WEB 项目基地址
     */
    var WEB_BASE_URL = "file:///android_asset/css/index.html#/"

    /**
     * Built once, when the object is first initialized, so later assigning WEB_BASE_URL does not
     * change this or any other derived address.
     */
    var WEB_MY_SCOPE_ROUTE = WEB_BASE_URL + "pages/user-center/integral/list"

    /** 兑换优惠券界面 */
    var WEB_EXCHANGE_COUPON = WEB_BASE_URL + "pages/user-center/integral/exchange"

    /**
     * 功能-> 路由地址( App )
     */
    var WEB_MY_COUPON_ROUTE = WEB_BASE_URL + "pages/user-center/coupon/list"

    /**
     * Points at the static asset folder, not at a hash route under WEB_BASE_URL.
     */
    const val WEB_MY_BAG_ROUTE = "file:///android_asset/css/static/"

    /** 我的订单界面 */
    val WEB_MY_ORDER_LIST_ROUTE = WEB_BASE_URL + "pages/user-center/order/list"

    /** 包月界面 */
    val WEB_MONTHLY_PAYMENT_LIST = WEB_BASE_URL + "pages/user-center/month/list"

    /** 我的车辆 */
    val WEB_MINE_CAR_LIST = WEB_BASE_URL + "pages/my-car/list"

    /** 我的停车场 */
    val WEB_MINE_PARKING_LOT_LIST = WEB_BASE_URL + "pages/my-parking"

    /** 申请开票 */
    val WEB_INVOICE_LIST = WEB_BASE_URL + "pages/user-center/invoice/invoiced"

    /** 投诉 */
    val WEB_COMPLAIN_LIST = WEB_BASE_URL + "pages/user-center/complain/list"

    /** 举报 */
    val WEB_REPORT_LIST = WEB_BASE_URL + "pages/user-center/report/list"

    /** 选择优惠券 */
    val WEB_CHOICE_COUPON_LIST = WEB_BASE_URL + "pages/pay/coupon"

    /** 帮助 */
    val WEB_HELP_URL = WEB_BASE_URL + "pages/links/help/help-center"

    /** 用户协议 */
    val WEB_USER_SERVICE_URL = WEB_BASE_URL + "pages/links/privacy_file"

    val WEB_ABOUT_ME_URL = WEB_BASE_URL + "pages/links/about-us"

    /**
     * A full external address, independent of WEB_BASE_URL, like the one below.
     */
    val WEB_PRIVACY_URL = "http://static.provider.example/link/privacy-policy.html"

    val WEB_ETC_SERVICE_URL = "http://m.ccb.com/cn/creditcard/mobilev3/cards/product_list.html?Rcmd_insID=610765800&Rcmd_Stff_ID=78533361"

}
