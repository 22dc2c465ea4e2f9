/*
 * Declares reactive calls for the app upgrade check and the city list, each returning an
 * Observable.
 */
package com.renmevik.tingche.subjoin.service

import com.renmevik.tingche.subjoin.upgrade.bean.UpgradeBean

import io.reactivex.Observable

interface SubjoinService {

    /**
     * 云管车app版本更新接口
     */
    fun checkUpgradeInfo(): Observable<UpgradeBean>

    fun getCityList() : Observable<String>
}
