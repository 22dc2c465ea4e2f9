/*
 * Offers a retry when locating failed: a tap asks for coarse and fine location permission, and
 * once granted shows a progress dialog and starts an AMap fix. The callback closes the dialog and,
 * on success, saves the location in the app object, posts a LocationEvent on the bus and stops the
 * client. The client is created once per fragment instance, stopped when the view goes away and
 * destroyed with the fragment.
 */
package com.renmevik.parking.ui.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.common.callback.defaultImpl.DefaultPermissionListener
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.fragment.BaseVBFragment
import com.renmevik.parking.databinding.FragmentMyLocationFailureBinding
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.provider.event.LocationEvent
import com.renmevik.rxbus.Bus

class MyLocateFailureFragment : BaseVBFragment<FragmentMyLocationFailureBinding>(),
    AMapLocationListener {

    // 声明AMapLocationClient类对象
    var  mLocationClient: AMapLocationClient? = null

    override fun bindViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMyLocationFailureBinding {
        return FragmentMyLocationFailureBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The null check lets a re-created view reuse the client kept from before, since
        // onDestroyView only stops it.
        if (null == mLocationClient) { // 初始化定位客户端
            mLocationClient = AMapLocationClient(activity)
            // 设置定位回调监听
            mLocationClient?.apply {
                setLocationListener(this@MyLocateFailureFragment)
                setLocationOption(AMapConfigUtils.getSingleDefaultOption())
            }
        }

        binding?.location?.apply {
            onClick {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                // Nothing starts unless permission is granted; the dialog opens before locating so
                // the callback can close it.
                handlePermission(permissions, object : DefaultPermissionListener(activity!!) {
                    override fun onGranted() {
                        showSubmitDialog()
                        mLocationClient?.startLocation()
                    }
                })
            }
        }

    }

    override fun onLocationChanged(location: AMapLocation?) {
        // Closed before any check so a null or failed result does not leave the dialog showing.
        closeSubmitDialog()
        if (null == location) return
        // Only error code 0 counts as success; other codes store nothing, send no event and do not
        // stop the client here.
        if (location.errorCode == 0) {
            RenmeVikApp.instance.setLocation(location)
            Bus.send(LocationEvent())
            mLocationClient?.stopLocation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mLocationClient?.stopLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

}
