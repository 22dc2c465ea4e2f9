/*
 * Mutable holder whose fields all default to null, so it can be built empty and filled in field by
 * field.
 */
package com.renmevik.park.manager.bean

class SubscribeBean(var cname : String? = null,//车牌
                    var nonPayment : String? = null,//未付款
                    var beginTime : String? = null,//进场时间
                    var endTime : String? = null,//离场时间
                    var tlsc : String? = null,//停留时长
                    var accid : String? = null) {//流水号
}
