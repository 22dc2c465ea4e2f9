// Stand-in for the AMap navigation SDK's INaviInfoCallback: the route page's callback; the app passes none.
package com.amap.api.navi;

public interface INaviInfoCallback {
}
