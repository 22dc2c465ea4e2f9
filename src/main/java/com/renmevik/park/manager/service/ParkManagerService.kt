/*
 * Declares the reactive contract for the park manager feature: vehicle entry details and arrears
 * lookup, car and electronic licence binding, temporary parking reports, parking records,
 * evaluations, complaints and the booths the user may enter. Every method returns an RxJava
 * Observable, so callers subscribe to get a result or an error. Paged lists come wrapped in
 * BaseEntity, while write actions such as binding, deleting or submitting report only a Boolean.
 * ParkManagerImpl implements it by delegating to a repository.
 */
package com.renmevik.park.manager.service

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
import com.renmevik.park.manager.data.protocol.ComplaintReq
import com.renmevik.park.manager.data.protocol.ParkEvaluateReq
import com.renmevik.park.manager.data.protocol.ReportReq

import io.reactivex.Observable

/**
 * Implementations hand back streams rather than values, so callers handle errors on the
 * Observable. The only default argument is serialno in getArrearsList, and overriding methods
 * inherit it.
 */
interface ParkManagerService {

    /**
     * 根据车牌 获取入场详情
     */
    fun getVehicleDetail(carNo: String): Observable<VehicleOrderEntity>

    /**
     * 获取车辆绑定列表
     */
    fun getVehicleList(): Observable<MutableList<CarBean>>

    /**
     * 获取订单费用
     */
    fun getArrearsList(carNo: String, serialno: String=""): Observable<ArrearsListBean>


    /**
     * Binds a car number to a license value and reports only a Boolean. It takes the same two
     * arguments as bindLicense, so argument order must not be confused between the two.
     */
    fun bindCar(carNumber: String, license: String): Observable<Boolean>

    /**
     * 收取电子车牌
     */
    fun bindLicense(carNumber: String, license: String): Observable<Boolean>


    /**
     * 获取车辆绑定列表
     */
    fun getBindCarList(): Observable<MutableList<BindCarBean>>

    /**
     * 车牌解绑
     */
    fun unBindCar(parkNumber: String): Observable<Boolean>

    /**
     * 临时泊车报备
     */
    fun getCommitReport(req: ReportReq): Observable<Boolean>

    /**
     * 获取泊车报备列表
     */
    fun getParkingReportListResult(page:Int,limit:Int): Observable<BaseEntity<ParkingReportBean>>

    /**
     * 取消泊车报备
     */
    fun getCancelReportResult( id: Int): Observable<Boolean>

    /**
     * 提交评价
     */
    fun getEvaluateResult(req: ParkEvaluateReq):Observable<Boolean>


    /**
     * 我的停车记录列表(分页)
     */
    fun startParkingRecordListByPage(
        flag: Int,
        page: Int,
        limit: Int
    ): Observable<BaseEntity<ParkingOrderBean>>

    /**
     * Deletes one parking record identified by its serial number, the same kind of key that
     * getMyParkingRecordDetail and getArrearsList accept.
     */
    fun deleteItemParkingRecord(serialno: String): Observable<Boolean>

    /**
     * Loads one parking record by serial number. In contrast, startParkingRecordListByPage returns
     * pages of ParkingOrderBean.
     */
    fun getMyParkingRecordDetail(serialno: String): Observable<ParkingRecordDetail>

    /**
     * 我的评价列表
     */
    fun getParkingEvaluateList(
        pageNo: Int,
        limit: Int
    ): Observable<BaseEntity<ParkingEvaluateBean>>

    /**
     * Deletes one evaluation by its integer id, reporting only success as a Boolean.
     */
    fun deleteParkingEvaluate(id: Int): Observable<Boolean>


    /**
     *我的投诉列表
     */
    fun getParkingComplaintResult(
        page: Int,
        limit: Int
    ): Observable<BaseEntity<ComplaintBean>>

    /**
     * 提交投诉
     */
    fun commitComplaint(req: ComplaintReq): Observable<Boolean>

    /**
     * 投诉详情
     */
    fun getParkingComplaintDetailById(complaintId: Int): Observable<ComplaintBean>

    /**
     * 可进入岗亭列表
     */
    fun getParkingInfoByChild(): Observable<MutableList<ParkingBean>>
}
