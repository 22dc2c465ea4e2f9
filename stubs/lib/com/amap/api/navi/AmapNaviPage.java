// Stand-in for the AMap navigation SDK's AmapNaviPage: the SDK's own route page; there is none here, so a request is only recorded.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private volatile AmapNaviParams shownParams;

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** Records the request; no page opens and the callback is never called. */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        shownParams = params;
    }
}
