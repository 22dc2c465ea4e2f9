// Stand-in for the AMap search SDK's DriveRouteResult: the driving paths found for a RouteSearch.DriveRouteQuery.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Built here by RouteSearch from straight-line legs, rather than from a server route search as in
 * the SDK.
 */
public class DriveRouteResult {
    private final RouteSearch.DriveRouteQuery driveQuery;
    private final LatLonPoint startPos;
    private final LatLonPoint targetPos;
    private final List<DrivePath> paths;

    DriveRouteResult(RouteSearch.DriveRouteQuery driveQuery, LatLonPoint startPos, LatLonPoint targetPos, List<DrivePath> paths) {
        this.driveQuery = driveQuery;
        this.startPos = startPos;
        this.targetPos = targetPos;
        this.paths = paths;
    }

    public RouteSearch.DriveRouteQuery getDriveQuery() {
        return driveQuery;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
