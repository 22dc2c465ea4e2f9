/*
 * Holds the search screen's Context for its presenter and adds no requests or behaviour beyond
 * what Presenter already gives.
 */
package com.drareNix.tingche.presenter;

import android.content.Context;

import com.drareNix.tingche.contract.NearbySearchView;
import com.drareNix.tingche.mvp.Presenter;

/**
 * Presenter of the nearby POI search screen.
 */
public class NearbySearchPresenter extends Presenter<NearbySearchView> {
    private final Context context;

    public NearbySearchPresenter(Context context) {
        this.context = context;
    }
}
