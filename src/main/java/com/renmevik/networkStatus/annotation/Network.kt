package com.renmevik.networkStatus.annotation

import com.renmevik.networkStatus.type.NetType
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * @desc : 在Network这里去使用，去定义标签
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Network (val netType: NetType = NetType.AUTO)
