/*
 * Declares a Retrofit service in which each method POSTs its argument as the request body to one
 * path from ParkManagerConstrantUrl. That path is resolved against the base URL the Retrofit
 * instance was built with. Every result is an RxJava Observable of BaseResp wrapping the payload,
 * so callers subscribe to send the request and then read status and data from the wrapper. Paged
 * queries for reports, evaluations, parking records and complaints wrap their items in BaseEntity.
 * Single lookups and submissions return a bean, a String or an untyped Any.
 */
package com.renmevik.park.manager.data.api

import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.data.protocol.UserReq
import com.renmevik.base.entity.BaseEntity
import com.renmevik.park.manager.bean.ArrearsListBean
import com.renmevik.park.manager.bean.BindCarBean
import com.renmevik.park.manager.bean.CarBean
import com.renmevik.park.manager.bean.ComplaintBean
import com.renmevik.park.manager.bean.ParkingBean
import com.renmevik.park.manager.bean.ParkingEvaluateBean
import com.renmevik.park.manager.bean.ParkingOrderBean
import com.renmevik.park.manager.bean.ParkingRecordDetail
import com.renmevik.park.manager.bean.ParkingReportBean
import com.renmevik.park.manager.bean.VehicleOrderEntity
import com.renmevik.park.manager.common.ParkManagerConstrantUrl
import com.renmevik.park.manager.data.protocol.BindCarReq
import com.renmevik.park.manager.data.protocol.ComplaintReq
import com.renmevik.park.manager.data.protocol.DeleteByIdReq
import com.renmevik.park.manager.data.protocol.FinishOrderReq
import com.renmevik.park.manager.data.protocol.ParkEvaluateReq
import com.renmevik.park.manager.data.protocol.ParkOrderReq
import com.renmevik.park.manager.data.protocol.ReportReq
import com.renmevik.park.manager.data.protocol.UnReportReq
import com.renmevik.park.manager.data.protocol.UserListReq
import com.renmevik.park.manager.data.protocol.VehicleDetailReq
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ParkManagerApi {
    /**
     * Uses the same path as getVehicleList: both calls send a UserReq to the car list endpoint,
     * but this one reads each item as BindCarBean and the other as CarBean. Both beans therefore
     * have to match that one response shape.
     */
    @POST(ParkManagerConstrantUrl.PARK_BIND_CAR_LIST)
    fun getBindCarList(@Body carReq: UserReq?): Observable<BaseResp<MutableList<BindCarBean>>>

    /**
     * Binding, unbinding and licence binding all send a BindCarReq and get back a plain String
     * payload, so only the path tells the server which action to take.
     */
    @POST(ParkManagerConstrantUrl.PARK_BIND_CAR)
    fun getBindCarResult(@Body carReq: BindCarReq?): Observable<BaseResp<String>>

    /**
     * The body is built the same way as for a bind request, and only the path constant marks this
     * call as an unbind.
     */
    @POST(ParkManagerConstrantUrl.PARK_UNBIND_CAR)
    fun unBindCar(@Body carReq: BindCarReq?): Observable<BaseResp<String>>

    /**
     * Posts a BindCarReq to the separate licence path and, like the other two binding calls,
     * returns the result as a String.
     */
    @POST(ParkManagerConstrantUrl.PARK_BIND_LICENSE)
    fun getBindLicenseResult(@Body carReq: BindCarReq?): Observable<BaseResp<String>>

    /**
     * 查询车辆信息
     */
    @POST(ParkManagerConstrantUrl.QUERY_VEHICLE_ORDER_MSG)
    fun getVehicleDetail(@Body carNo: VehicleDetailReq?): Observable<BaseResp<VehicleOrderEntity>>

    /**
     * 获取车辆列表
     */
    @POST(ParkManagerConstrantUrl.PARK_BIND_CAR_LIST)
    fun getVehicleList(@Body userReq: UserReq?): Observable<BaseResp<MutableList<CarBean>>>

    /**
     * 查询车辆欠费记录
     */
    @POST(ParkManagerConstrantUrl.PARK_ARREAR_LIST)
    fun getArrearsList(@Body carNo: VehicleDetailReq?): Observable<BaseResp<ArrearsListBean>>

    /**
     * 提交停车场举报内容
     */
    @POST(ParkManagerConstrantUrl.PARK_REPORT_CAR)
    fun getCommitReport(@Body reportReq: ReportReq): Observable<BaseResp<String>>

    /**
     * 取消提交停车场举报
     */
    @POST(ParkManagerConstrantUrl.PARK_REPORT_CAR_CANCEL)
    fun getCancelReportResult(@Body req: UnReportReq): Observable<BaseResp<String>>

    /**
     * 获取停车场举报信息
     */
    @POST(ParkManagerConstrantUrl.PARK_REPORT_CAR_LIST)
    fun getParkingReportListResult(@Body req: UserListReq): Observable<BaseResp<BaseEntity<ParkingReportBean>>>

    /**
     * 提交停车场评价
     */
    @POST(ParkManagerConstrantUrl.PARK_EVALUATE)
    fun getEvaluateResult(@Body req: ParkEvaluateReq): Observable<BaseResp<String>>

    /**
     * 查询停车场评价信息
     */
    @POST(ParkManagerConstrantUrl.PARKING_EVALUATE_LIST)
    fun getParkingEvaluateList(@Body userListReq: UserListReq?): Observable<BaseResp<BaseEntity<ParkingEvaluateBean>>>

    /**
     * 删除停车场评价信息
     */
    @POST(ParkManagerConstrantUrl.PARKING_EVALUATE_DELETE)
    fun deleteParkingEvaluate(@Body deleteByIdReq: DeleteByIdReq?): Observable<BaseResp<Any>>

    /**
     * 获取停车场信息
     */
    @POST(ParkManagerConstrantUrl.PARKING_INFO_BY_CHILD)
    fun getParkingInfoByChild(@Body req: UserReq?): Observable<BaseResp<MutableList<ParkingBean>>>

    /**
     * 停车流水查询
     */
    @POST(ParkManagerConstrantUrl.PARKING_RECORD_LIST)
    fun startParkingRecordListByPage(@Body finishOrderReq: FinishOrderReq?): Observable<BaseResp<BaseEntity<ParkingOrderBean>>>

    /**
     * 删除停车流水订单
     */
    @POST(ParkManagerConstrantUrl.PARKING_DELETE_RECORD)
    fun deleteItemParkingRecord(@Body parkOrderReq: ParkOrderReq?): Observable<BaseResp<String>>

    /**
     * 获取停车流水订单详情
     */
    @POST(ParkManagerConstrantUrl.PARKING_DETAIL_BY_SERIALON)
    fun getParkingDetailBySerialno(@Body parkOrderReq: ParkOrderReq?): Observable<BaseResp<ParkingRecordDetail>>

    /**
     * 获取停车场投诉列表
     */
    @POST(ParkManagerConstrantUrl.PARKING_COMPLAINT_LIST)
    fun getParkingComplaintResult(@Body req: UserListReq?): Observable<BaseResp<BaseEntity<ComplaintBean>>>

    /**
     * 根据id获取详情
     */
    @POST(ParkManagerConstrantUrl.PARKING_COMPLAINT_DETAIL)
    fun getParkingComplaintDetailById(@Body req: DeleteByIdReq?): Observable<BaseResp<ComplaintBean>>

    /**
     * 提交投诉
     */
    @POST(ParkManagerConstrantUrl.PARKING_ADD_COMPLAINT)
    fun commitComplaint(@Body req: ComplaintReq?): Observable<BaseResp<Any>>
}
