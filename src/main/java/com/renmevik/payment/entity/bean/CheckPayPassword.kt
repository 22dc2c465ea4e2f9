package com.renmevik.payment.entity.bean

import com.renmevik.pay.bean.CheckPsdBean

/**
 * The pay-password check answer, the same shape as the pay part's CheckPsdBean.
 */
typealias CheckPayPassword = CheckPsdBean
