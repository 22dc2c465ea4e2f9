package com.renmevik.provider.bean

/**
 * Web 标题跳转参数
 *
 * @property url Server Web 地址
 * @property params 需要添加的参数( 中间以 & 符号 添加数据)
 */
class WebParamBean(
    val url: String,
    val params: String,
    val title: String?
)
