package com.drareNix.tingche.contract;

import com.drareNix.tingche.bean.HomeBottom;
import com.drareNix.tingche.mvp.ViewCallback;

/**
 * The share-parking map's parks around the map centre.
 */
public interface ShareParkContract {
    interface ParkListView extends ViewCallback {
        void showParkList(HomeBottom parks);
    }
}
