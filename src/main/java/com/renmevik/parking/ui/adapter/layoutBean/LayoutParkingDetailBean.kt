/*
 * Holds only a view type for a parking detail list, with constants 1 to 5 naming header, plate
 * details, payment method, reservation plate and charging pile rows.
 */
package com.renmevik.parking.ui.adapter.layoutBean

class LayoutParkingDetailBean constructor(val type: Int) {

    companion object {

        /**
         * 头部信息
         */
        const val LAYOUT_DETAILS_HEADER = 1

        /**
         * 车牌详情
         */
        const val LAYOUT_DETAILS_PLATE_DETAILS = 2

        /**
         * 支付方式
         */
        const val LAYOUT_DETAILS_PAY_TYPE = 3

        /**
         * 预约车牌
         */
        const val LAYOUT_DETAILS_SUBSCRIBE_PLATE = 4

        /**
         * 充电桩
         */
        const val LAYOUT_DETAILS_CHARGE_PILE = 5
    }

}
