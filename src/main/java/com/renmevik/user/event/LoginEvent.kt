package com.renmevik.user.event

/**
 * 登录成功
 */
class LoginEvent
