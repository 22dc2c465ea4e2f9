package com.renmevik.shimin.space.entity

/*
*  预订车位的bean
* */
class ReverseBean(
    // 车位
    val title: String,
    // 车位价格
    val price: Int
)
