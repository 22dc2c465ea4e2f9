/*
 * Pairs a total count with a mutable list of PointRecordBean entries.
 */
package com.renmevik.payment.entity

import com.renmevik.payment.entity.bean.PointRecordBean

class PointRecordEntity(var total: Int, var content: MutableList<PointRecordBean>)
