// Stand-in for the AMap search SDK's WalkRouteResult: named by the route listener; this stand-in never searches walk routes.
package com.amap.api.services.route;

public class WalkRouteResult {
    private WalkRouteResult() {
    }
}
