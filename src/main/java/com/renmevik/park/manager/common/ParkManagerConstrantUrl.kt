/*
 * Collects the relative server paths that ParkManagerApi attaches to its POST methods, grouped by
 * feature: car binding, vehicle orders and arrears, reports, evaluations, parking records and
 * complaints.
 */
package com.renmevik.park.manager.common

object ParkManagerConstrantUrl {
    /**
     * Used by two API methods that parse the same response into different bean types.
     */
    const val PARK_BIND_CAR_LIST = "/app/getUserCarList"
    const val PARK_BIND_CAR = "/app/bindCar"
    const val PARK_BIND_LICENSE = "/app/bindLicense"
    const val PARK_UNBIND_CAR = "/app/unbindCar"

    //车辆订单信息查询
    const val QUERY_VEHICLE_ORDER_MSG = "/app/getParkingFeeAndNoPayList"
    //车辆欠费查询
    const val PARK_ARREAR_LIST = "/app/getNoPayListByCarNo"
    //举报
    const val PARK_REPORT_CAR = "/app/report"
    const val PARK_REPORT_CAR_CANCEL = "/app/cancelReport"
    const val PARK_REPORT_CAR_LIST = "/app/getReportListByUser"
    //用户评价
    const val PARK_EVALUATE = "/app/parkingEvaluation"
    const val PARKING_EVALUATE_LIST = "/app/getMyEvaluationListByPage"
    const val PARKING_EVALUATE_DELETE = "/app/delEvaluation"

    //停车信息
    const val PARKING_INFO_BY_CHILD = "/app/getParkInfoByMchId"
    //停车记录查询
    const val PARKING_RECORD_LIST = "/app/getMyParkingRecordListByPage"
    //删除停车记录
    const val PARKING_DELETE_RECORD = "/app/delMyParkingRecord"
    //根据流水号查询停车详情
    const val PARKING_DETAIL_BY_SERIALON = "/app/getMyParkingRecordDetail"

    //停车投诉
    const val PARKING_COMPLAINT_LIST = "/app/getUserComplaintList"
    const val PARKING_COMPLAINT_DETAIL = "/app/getUserComplaintInfoById"
    const val PARKING_ADD_COMPLAINT = "/app/addUserComplaint"

}
