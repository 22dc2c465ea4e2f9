// Stand-in for the AMap search SDK's BusRouteResult: named by the route listener; this stand-in never searches bus routes.
package com.amap.api.services.route;

public class BusRouteResult {
    private BusRouteResult() {
    }
}
