/*
 * Describes one row of a report form; type holds one of the constants below, and value is the only
 * mutable field.
 */
package com.renmevik.park.manager.bean

class ReportLayoutBean(val title: String, var value: String, val hint: String, val type: Int,val spaceCount:Int) {
    companion object {
        const val REPORT_LAYOUT_HEAD = 0
        const val REPORT_LAYOUT_CONTENT_TV = 1
        const val REPORT_LAYOUT_CONTENT_ET = 2
        const val REPORT_LAYOUT_CONTENT_ET_FILTER = 3
        const val REPORT_LAYOUT_CONTENT_IV = 4
        const val REPORT_LAYOUT_LINE = 5
        const val REPORT_LAYOUT_CONTENT_BTN = 6
    }
}
