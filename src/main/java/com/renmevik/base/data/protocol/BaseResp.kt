package com.renmevik.base.data.protocol

/**
 * 基类--Response
 */
class BaseResp<T>(
    val status: Int,
    val msg: String,
    val data: T
)
