// Stand-in for the AMap search SDK's RideRouteResult: named by the route listener; this stand-in never searches ride routes.
package com.amap.api.services.route;

public class RideRouteResult {
    private RideRouteResult() {
    }
}
