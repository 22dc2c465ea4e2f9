/*
 * Holds an item's id, drawable icon, title and a type that defaults to 0.
 */
package com.renmevik.parking.ui.adapter.layoutBean

import androidx.annotation.DrawableRes

class OwnerLayoutBean(
    val id: Int,
    @DrawableRes
    val icon: Int,
    val title: String,
    val type: Int = 0
) {


}
