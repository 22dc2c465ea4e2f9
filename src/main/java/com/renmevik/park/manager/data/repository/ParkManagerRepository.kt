/*
 * Wraps each parking-management endpoint of ParkManagerApi as an Observable of BaseResp, and
 * callers subscribe and handle the response themselves. Every method asks RetrofitFactory for a
 * new ParkManagerApi proxy, packs its arguments into a request object and returns that call
 * unchanged, with no caching or shared state. Most methods add the current user's id from
 * getUserId(), read at the moment the method runs. The methods that take a ready-made request
 * object forward it as given. The class is injectable through its empty @Inject constructor.
 */
package com.renmevik.park.manager.data.repository

import com.renmevik.base.data.net.RetrofitFactory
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
import com.renmevik.park.manager.data.api.ParkManagerApi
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
import com.renmevik.provider.ext.getUserId

import io.reactivex.Observable

import javax.inject.Inject

class ParkManagerRepository  @Inject constructor(){
    /**
     * 获取车辆详情
     */
    fun getVehicleDetail(carNo: String): Observable<BaseResp<VehicleOrderEntity>> {
        // Only the plate number is sent here; the same VehicleDetailReq type also carries a serial
        // number in getArrearsList.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java)
            .getVehicleDetail(VehicleDetailReq(carNo))
    }

    /**
     * 获取绑定车牌列表
     */
    fun getVehicleList(): Observable<BaseResp<MutableList<CarBean>>> {
        // Takes no arguments: the list is scoped only by the user id read when this call is made.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java)
            .getVehicleList(UserReq(getUserId()))
    }

    /**
     * 查询指定车牌欠费列表
     */
    fun getArrearsList(carNo: String, serialno: String): Observable<BaseResp<ArrearsListBean>> {
        // The plate and the serial number travel together in one VehicleDetailReq, in that order.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java)
            .getArrearsList(VehicleDetailReq(carNo, serialno))
    }

    /**
     * 车牌绑定
     */
    fun bindCar(carNumber: String, license: String): Observable<BaseResp<String>> {
        // Builds exactly the same BindCarReq as bindLicense; the two differ only in which endpoint
        // receives it.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java)
            .getBindCarResult(BindCarReq(getUserId(), carNumber, license))
    }

    /**
     * 车牌绑定
     */
    fun bindLicense(carNumber: String, license: String): Observable<BaseResp<String>> {
        // Same request as bindCar, sent to the license-binding endpoint instead.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java)
            .getBindLicenseResult(BindCarReq(getUserId(), carNumber, license))
    }

    /**
     * 获取车牌绑定列表
     */
    fun getBindCarList(): Observable<BaseResp<MutableList<BindCarBean>>> {
        // Returns BindCarBean items, whereas getVehicleList returns CarBean items for the same
        // UserReq.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).getBindCarList(UserReq(getUserId()))
    }

    /**
     * 车牌解绑
     */
    fun unBindCar(carNumber: String): Observable<BaseResp<String>> {
        // Reuses BindCarReq with an empty string in the license field, so only the user id and the
        // plate number vary.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).unBindCar(BindCarReq(getUserId(), carNumber, ""))
    }

    /**
     * 停车上报
     */
    fun getCommitReport(req: ReportReq): Observable<BaseResp<String>> {
        // The ReportReq is forwarded untouched and no user id is added here, so the server sees
        // exactly what the caller filled in.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).getCommitReport(req)
    }

    /**
     * 获取停车上报列表
     */
    fun getParkingReportListResult(page: Int, limit: Int): Observable<BaseResp<BaseEntity<ParkingReportBean>>> {
        // page and limit pass straight into UserListReq after the user id; no bounds are checked
        // here.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).getParkingReportListResult(UserListReq(getUserId(), page, limit))
    }

    /**
     * 取消车位上报
     */
    fun getCancelReportResult(id: Int): Observable<BaseResp<String>> {
        // The report id travels together with the current user id in UnReportReq.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).getCancelReportResult(UnReportReq(getUserId(), id))
    }

    /**
     * 评价
     */
    fun getEvaluateResult(req: ParkEvaluateReq): Observable<BaseResp<String>> {
        // Forwarded as given, like getCommitReport; any user fields must already be set by the
        // caller.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).getEvaluateResult(req)
    }

    /**
     * 停车记录列表
     */
    fun startParkingRecordListByPage(
        flag: Int,
        page: Int,
        limit: Int
    ): Observable<BaseResp<BaseEntity<ParkingOrderBean>>> {
        // FinishOrderReq takes flag, page and limit first and the user id last, whereas
        // UserListReq puts the user id first.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).startParkingRecordListByPage(FinishOrderReq(flag, page, limit, getUserId()))
    }

    /**删除停车记录*/
    fun deleteItemParkingRecord(serialno: String): Observable<BaseResp<String>> {
        // The serial number picks the record, and the user id is sent alongside it in
        // ParkOrderReq.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).deleteItemParkingRecord(ParkOrderReq(serialno, getUserId()))
    }

    /**根据流水号获取停车记录详情*/
    fun getParkingDetailBySerialno(serialno: String): Observable<BaseResp<ParkingRecordDetail>> {
        // Uses the same ParkOrderReq shape as deleteItemParkingRecord, so one serial number serves
        // both calls.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).getParkingDetailBySerialno(ParkOrderReq(serialno, getUserId()))
    }
    /**
     * 停车评价列表
     */
    fun getParkingEvaluateList(pageNo:Int,limit:Int): Observable<BaseResp<BaseEntity<ParkingEvaluateBean>>> {
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).getParkingEvaluateList(UserListReq(getUserId(), pageNo, limit))
    }
    /**删除评价*/
    fun deleteParkingEvaluate(id:Int): Observable<BaseResp<Any>> {
        // The result is typed BaseResp<Any>, so callers get the response envelope without a typed
        // payload.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).deleteParkingEvaluate(DeleteByIdReq(id, getUserId()))
    }
    /**获取申诉列表*/
    fun getParkingComplaintResult(page:Int,limit: Int):Observable<BaseResp<BaseEntity<ComplaintBean>>> {
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).getParkingComplaintResult(UserListReq(getUserId(), page, limit))
    }
    /**提交申诉*/
    fun commitComplaint(req: ComplaintReq): Observable<BaseResp<Any>> {
       // Forwarded as given; no user id is added here.
       return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).commitComplaint(req)
    }
    /**获取申诉详情*/
    fun getParkingComplaintDetailById(complaintId:Int):Observable<BaseResp<ComplaintBean>> {
        // DeleteByIdReq is reused here for a lookup, pairing the complaint id with the user id.
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).getParkingComplaintDetailById(DeleteByIdReq(complaintId, getUserId()))
    }
    /**
     * Fetches the ParkingBean list for the current user, with no paging parameters.
     */
    fun getParkingInfoByChild(): Observable<BaseResp<MutableList<ParkingBean>>> {
        return RetrofitFactory.getInstance().create(ParkManagerApi::class.java).getParkingInfoByChild(UserReq(getUserId()))
    }
}
