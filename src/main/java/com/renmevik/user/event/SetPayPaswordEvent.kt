package com.renmevik.user.event

/**
 * 设置支付密码成功
 */
class SetPayPaswordEvent
