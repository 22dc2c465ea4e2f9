package com.renmevik.base.data.protocol

/**
 * 基类--Response
 */
class BaseResp1<T>(
    val resultcode: Int,
    val message: String,
    val data: T
)
