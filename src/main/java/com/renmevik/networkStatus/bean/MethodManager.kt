package com.renmevik.networkStatus.bean

import com.renmevik.networkStatus.type.NetType
import java.lang.reflect.Method

/**
 * 定义一个类管理方法，因为要过滤限定的参数，所以整一个来管理
 */
data class MethodManager (val type: Class<*>, val netType: NetType, val method: Method) {


}
