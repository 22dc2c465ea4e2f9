// Stand-in for the AMap search SDK's CloudResult: named by the cloud listener; no search makes one here.
package com.amap.api.services.cloud;

import java.util.ArrayList;

public class CloudResult {
    private final CloudSearch.Query query;
    private final ArrayList<CloudItem> clouds;

    private CloudResult(CloudSearch.Query query, ArrayList<CloudItem> clouds) {
        this.query = query;
        this.clouds = clouds;
    }

    public CloudSearch.Query getQuery() {
        return query;
    }

    public ArrayList<CloudItem> getClouds() {
        return clouds;
    }
}
