package com.drareNix.tingche.contract;

import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.model.entity.mainEntity.MainMapParkEntity;

/**
 * What a park search (presenter.ParkSearcher) tells its caller.
 */
public interface ParkSearchCallback {

    /**
     * onSearchStarted before the call, then onParksLoaded or onSearchFailed, then onSearchFinished;
     * onParkSelected when the caller's list picks a park. Each does nothing unless overridden.
     */
    interface ParkSearchListener {
        default void onSearchStarted() {
        }

        default void onParksLoaded(MainMapParkEntity parkEntity) {
        }

        default void onSearchFailed(String e) {
        }

        default void onSearchFinished() {
        }

        default void onParkSelected(MapPark park) {
        }
    }
}
