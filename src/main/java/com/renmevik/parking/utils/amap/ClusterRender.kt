/*
 * Supplies the marker bitmap for a cluster, and the return type allows null.
 */
package com.renmevik.parking.utils.amap

import com.amap.api.maps.model.BitmapDescriptor

interface ClusterRender {
    fun getBitmapDes(cluster: Cluster): BitmapDescriptor?
}
