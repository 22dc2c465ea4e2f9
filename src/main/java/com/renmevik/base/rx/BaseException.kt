package com.renmevik.base.rx

/**
 * 接口返回非成功状态时的异常
 */
class BaseException(val status: Int, val msg: String?) : Throwable(msg)
