package com.renmevik.user.event

/**
 * 注册成功
 */
class RegisterEvent
