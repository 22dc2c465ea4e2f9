package com.renmevik.provider.ext

//获取用户userId（属性写法）
val userId: String
    get() = getUserId()
