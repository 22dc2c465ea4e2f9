/*
 * Traffic-control data for one city, with an optional nested ControlRule made of area, rule and
 * time.
 */
package com.renmevik.parking.model

class TrafficControlBean(
        val city: String,
        val restrictNo: List<String>?,
        val week: String?,
        val des: ControlRule?
) {
    class ControlRule(
            val area: String,
            val rule: String,
            val time: String
    )
}
