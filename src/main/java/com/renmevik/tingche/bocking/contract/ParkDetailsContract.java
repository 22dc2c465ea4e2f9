package com.renmevik.tingche.bocking.contract;

import com.drareNix.tingche.mvp.ViewCallback;
import com.renmevik.tingche.bocking.bean.ParkdetailsBean;

/**
 * A shared space's details screen: its current publication, and the answers to withdrawing it and deleting the space.
 */
public interface ParkDetailsContract {

    interface ParkDetailsView extends ViewCallback {

        void showDetails(ParkdetailsBean parkdetailsBean);

        void onShareSuccess();

        void onDeleteSuccess();
    }
}
