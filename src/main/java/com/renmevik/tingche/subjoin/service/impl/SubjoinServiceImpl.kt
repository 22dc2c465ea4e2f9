/*
 * Implements SubjoinService by forwarding each call to the injected SubjoinRepository and passing
 * the repository's Observable through convert before returning it.
 */
package com.renmevik.tingche.subjoin.service.impl

import com.renmevik.base.ext.convert
import com.renmevik.tingche.subjoin.data.repository.SubjoinRepository
import com.renmevik.tingche.subjoin.service.SubjoinService
import com.renmevik.tingche.subjoin.upgrade.bean.UpgradeBean

import io.reactivex.Observable

import javax.inject.Inject

class SubjoinServiceImpl @Inject constructor(): SubjoinService {

    /**
     * This is field-injected, so calling either method before injection makes lateinit throw.
     */
    @Inject
    lateinit var repository: SubjoinRepository

    override fun checkUpgradeInfo(): Observable<UpgradeBean> {
        //请求数据
        return repository.checkUpgradeInfo().convert()
    }

    override fun getCityList(): Observable<String> {
        return repository.getCityList().convert()
    }

}
