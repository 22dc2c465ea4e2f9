/*
 * Implements ParkManagerService by forwarding each call, with its arguments unchanged, to the
 * injected ParkManagerRepository and passing the returned stream through one of two extension
 * adapters. Queries go through convert, which yields the bean or BaseEntity page type the
 * interface declares. Write actions go through convertBoolean and become Observable<Boolean>. No
 * state is kept besides the repository reference, so the only ordering rule is that injection must
 * finish before any method is called.
 */
package com.renmevik.park.manager.service.impl

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.convert
import com.renmevik.base.ext.convertBoolean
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
import com.renmevik.park.manager.data.repository.ParkManagerRepository
import com.renmevik.park.manager.service.ParkManagerService

import io.reactivex.Observable

import javax.inject.Inject

/**
 * The injector creates the instance through this constructor and then fills the repository field.
 * Building it with a plain constructor call leaves that field unset.
 */
class ParkManagerImpl @Inject constructor() : ParkManagerService {

    /**
     * Reading this before the injector sets it throws UninitializedPropertyAccessException, and
     * every method below reads it first.
     */
    @Inject
    lateinit var  repository:ParkManagerRepository
    /**
     * The plate string reaches the repository exactly as given, with no trimming or validation
     * here.
     */
    override fun getVehicleDetail(carNo: String): Observable<VehicleOrderEntity> =
        repository.getVehicleDetail(carNo).convert()

    override  fun getVehicleList(): Observable<MutableList<CarBean>> =
        repository.getVehicleList().convert()

    /**
     * No default is redeclared here because Kotlin overrides inherit the interface's default for
     * serialno, so callers may still omit it.
     */
    override fun getArrearsList(carNo: String, serialno: String): Observable<ArrearsListBean> =
        repository.getArrearsList(carNo,serialno).convert()

    /**
     * bindCar and bindLicense take identical arguments but call separate repository methods. Only
     * the Boolean from convertBoolean reaches the caller.
     */
    override  fun bindCar(carNumber: String, license: String): Observable<Boolean> =
        repository.bindCar(carNumber, license).convertBoolean()

    override fun bindLicense(carNumber: String, license: String): Observable<Boolean> =
        repository.bindLicense(carNumber, license).convertBoolean()

    override  fun getBindCarList(): Observable<MutableList<BindCarBean>> =
        repository.getBindCarList().convert()

    override fun unBindCar(parkNumber: String): Observable<Boolean> =
        repository.unBindCar(parkNumber).convertBoolean()

    override fun getCommitReport(req: ReportReq): Observable<Boolean> =
        repository.getCommitReport(req).convertBoolean()

    /**
     * Page and limit pass through unchanged, and no paging bounds are checked in this class.
     */
    override fun getParkingReportListResult(
        page: Int,
        limit: Int
    ): Observable<BaseEntity<ParkingReportBean>> =
        repository.getParkingReportListResult(page,limit).convert()

    override fun getCancelReportResult(id: Int): Observable<Boolean> =
        repository.getCancelReportResult(id).convertBoolean()

    override fun getEvaluateResult(req: ParkEvaluateReq): Observable<Boolean> =
        repository.getEvaluateResult(req).convertBoolean()

    /**
     * The flag argument goes straight to the repository alongside the paging values, and this
     * class gives it no meaning.
     */
    override fun startParkingRecordListByPage(
        flag: Int,
        page: Int,
        limit: Int
    ): Observable<BaseEntity<ParkingOrderBean>> =
        repository.startParkingRecordListByPage(flag,page,limit).convert()

    override fun deleteItemParkingRecord(serialno: String): Observable<Boolean> =
        repository.deleteItemParkingRecord(serialno).convertBoolean()

    /**
     * The service name differs from the repository method it calls, getParkingDetailBySerialno, so
     * searching for one name will not find the other.
     */
    override fun getMyParkingRecordDetail(serialno: String): Observable<ParkingRecordDetail> =
        repository.getParkingDetailBySerialno(serialno).convert()

    override fun getParkingEvaluateList(
        pageNo: Int,
        limit: Int
    ): Observable<BaseEntity<ParkingEvaluateBean>> =
        repository.getParkingEvaluateList(pageNo,limit).convert()

    override fun deleteParkingEvaluate(id: Int): Observable<Boolean> =
        repository.deleteParkingEvaluate(id).convertBoolean()

    /**
     * Complaint pages arrive as BaseEntity<ComplaintBean>, the same item type that
     * getParkingComplaintDetailById returns for a single complaint.
     */
    override fun getParkingComplaintResult(
        page: Int,
        limit: Int
    ): Observable<BaseEntity<ComplaintBean>> =
        repository.getParkingComplaintResult(page,limit).convert()

    override fun commitComplaint(req: ComplaintReq): Observable<Boolean> =
        repository.commitComplaint(req).convertBoolean()

    override fun getParkingComplaintDetailById(complaintId: Int): Observable<ComplaintBean> =
        repository.getParkingComplaintDetailById(complaintId).convert()

    /**
     * Takes no arguments, so which booths come back is decided by the repository alone.
     */
    override fun getParkingInfoByChild(): Observable<MutableList<ParkingBean>> =
        repository.getParkingInfoByChild().convert()


}
