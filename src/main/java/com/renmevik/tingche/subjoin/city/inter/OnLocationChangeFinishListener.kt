/*
 * Callback reporting either a finished AMapLocation result or a failure without details.
 */
package com.renmevik.tingche.subjoin.city.inter

import com.amap.api.location.AMapLocation

interface OnLocationChangeFinishListener {
    fun onChangeFinish(location: AMapLocation)
    fun onChangeFailed()
}
