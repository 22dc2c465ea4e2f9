package com.drareNix.tingche.contract;

import com.drareNix.tingche.mvp.ViewCallback;

/**
 * Screen of the nearby POI search; the search itself runs on the map SDK in the screen.
 */
public interface NearbySearchView extends ViewCallback {
}
