/*
 * Plain holder of id, icon, title and a type defaulting to 0.
 */
package com.renmevik.park.manager.bean

class OwnerLayoutBean(
    val id: Int,
    val icon: Int,
    val title: String
    ,
    val type: Int = 0
)
