package com.renmevik.user.event

/**
 * 退出
 */
class LoginoutEvent
