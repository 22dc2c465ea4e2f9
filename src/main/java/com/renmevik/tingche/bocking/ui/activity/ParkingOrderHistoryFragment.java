package com.renmevik.tingche.bocking.ui.activity;

import com.renmevik.tingche.bocking.ui.fragment.ParkingOrderFragment;

/** The order centre's history tab: the same list as ParkingOrderFragment, of the closed orders (acczt 1). */
public class ParkingOrderHistoryFragment extends ParkingOrderFragment {

    @Override
    protected String acczt() {
        return "1";
    }
}
