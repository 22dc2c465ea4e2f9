package com.drareNix.tingche.callback;

import com.amap.api.services.core.PoiItem;

/**
 * Told which place the user picked from a list of search results.
 */
public interface PoiSelectCallback {

    void onPoiSelected(PoiItem item);
}
