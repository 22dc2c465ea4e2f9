package com.drareNix.tingche.utils.maputils;

import com.amap.api.maps.model.BitmapDescriptor;

/**
 * Supplies the icon ClusterManager draws for a cluster.
 */
public interface MarkerIconProvider {
    BitmapDescriptor getMarkerIcon(ClusterItem clusterItem);
}
