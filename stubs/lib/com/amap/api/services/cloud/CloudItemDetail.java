// Stand-in for the AMap search SDK's CloudItemDetail: a cloud-table row fetched by id; named by the cloud listener only.
package com.amap.api.services.cloud;

import com.amap.api.services.core.LatLonPoint;

public class CloudItemDetail extends CloudItem {
    CloudItemDetail(String id, LatLonPoint point, String title, String snippet) {
        super(id, point, title, snippet);
    }
}
