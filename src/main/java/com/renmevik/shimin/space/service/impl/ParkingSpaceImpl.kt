/*
 * Service implementation that delegates both calls to the injected ParkingSpaceRepository and
 * applies the convert extension to turn each repository result into an Observable of
 * ParkingSpaceOrderBean.
 */
package com.renmevik.shimin.space.service.impl

import com.renmevik.base.ext.convert
import com.renmevik.shimin.space.data.repository.ParkingSpaceRepository
import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean
import com.renmevik.shimin.space.service.ParkingSpaceService

import io.reactivex.Observable

import javax.inject.Inject

/**
 *
 * 描述：车位团中心服务实现层
 */
class ParkingSpaceImpl @Inject constructor() : ParkingSpaceService {

    /**
     * Set by Dagger after construction, so reading it from the constructor would throw for an
     * uninitialized lateinit.
     */
    @Inject
    lateinit var repository: ParkingSpaceRepository

    override fun booking(ckid: String, plateNo: String, carport: String, arrdate: String, depdate: String, price: String): Observable<ParkingSpaceOrderBean> =
        repository.booking(ckid, plateNo, carport, arrdate, depdate, price).convert()


    override fun getSpaceDetail(id: Int): Observable<ParkingSpaceOrderBean> =
        repository.getSpaceDetail(id).convert()
}
