/*
 * Row model for a charging list: five text fields and a type that picks the content or footer
 * layout.
 */
package com.renmevik.parking.ui.adapter.layoutBean

class ChargeBean(val free:String,val total:String, val chargePort:String,val power:String,val tension:String,val type:Int) {

    /**
     * Type-only row with every text field empty.
     */
    constructor(type: Int) : this("", "", "","","",type) {
    }

    companion object {
        /**
         * 服务内容
         */
        const val LAYOUT_CONTENT: Int = 1

        /**
         * 底部
         */
        const val LAYOUT_FOOTER: Int = 2

    }

}
