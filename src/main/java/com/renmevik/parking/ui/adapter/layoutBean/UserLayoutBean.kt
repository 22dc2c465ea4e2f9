/*
 * Row model for a user page list: title and icon are Ints, and type picks the header, grid,
 * profile-completion or personal-service layout (1 to 4).
 */
package com.renmevik.parking.ui.adapter.layoutBean

class UserLayoutBean constructor(val title: Int, val icon: Int, val id: Int, val type: Int) {

    companion object {


        /**
         * 头部
         */
        const val USER_LAYOUT_HEAD = 1

        /**
         * 九宫格
         */
        const val USER_LAYOUT_GRID = 2

        /**
         * 完善信息
         */
        const val USER_LAYOUT_PERFECT_DETAIL = 3

        /**
         * 个性化
         */
        const val USER_LAYOUT_PERSONAL_SERVICE = 4
    }
}
