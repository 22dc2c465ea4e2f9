// Stand-in for the AMap search SDK's CloudItem: one cloud-table row (id, point, title, snippet, distance, custom fields).
package com.amap.api.services.cloud;

import com.amap.api.services.core.LatLonPoint;

import java.util.HashMap;

public class CloudItem {
    private final String id;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    /**
     * Never changed in this stub, so getDistance gives -1; the SDK can set it from search results.
     */
    private int distance = -1;
    private HashMap<String, String> customfield = new HashMap<>();

    CloudItem(String id, LatLonPoint point, String title, String snippet) {
        this.id = id;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getID() {
        return id;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public int getDistance() {
        return distance;
    }

    public HashMap<String, String> getCustomfield() {
        return customfield;
    }
}
