/*
 * Sends three signed requests about one shared space and turns each reply into a view callback:
 * loading the details, withdrawing the current publication and deleting the space. Each public
 * method fills a parameter map and goes through post, whose what code picks the callback. The
 * member id comes from the caller for details, but from the stored user_id preference for
 * withdrawal and deletion, so those two need a signed-in user.
 */
package com.renmevik.tingche.bocking.presenter;

import android.content.Context;

import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.renmevik.tingche.bocking.bean.ParkdetailsBean;
import com.renmevik.tingche.bocking.contract.ParkDetailsContract;

import java.util.HashMap;

/**
 * One of the user's shared spaces: the details of its current publication, withdrawing that publication and
 * deleting the space.
 */
public class ParkDetailsPresenter extends Presenter<ParkDetailsContract.ParkDetailsView> {
    /**
     * Used only to read the user_id preference.
     */
    private final Context context;

    public ParkDetailsPresenter(Context context) {
        this.context = context;
    }

    public void loadParkDetails(String hyid, String shareid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hyid", hyid);
        map.put("shareid", shareid);
        post("/mobile/ratecod/queryShareDetails", map, 0);
    }

    /** Withdraws the space's current publication. */
    public void shareParking(String ckid, String shareid, String parkingNumber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        map.put("ckid", ckid);
        map.put("shareid", shareid);
        map.put("parkingNumber", parkingNumber);
        post("/mobile/ratecod/cancelShare", map, 1);
    }

    public void deleteParking(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        map.put("id", id);
        post("/mobile/bind/deleteShareData", map, 2);
    }

    /** what: 0 details, 1 withdrawn, 2 deleted. */
    private void post(String path, HashMap<String, String> map, final int what) {
        // Loading is shown only while a view is attached.
        if (isViewAttached()) getView().showLoading();
        postSigned(path, map, response -> {
            if (what == 0) {
                // Code 0: the reply is parsed into a ParkdetailsBean and handed to showDetails.
                getView().showDetails((ParkdetailsBean) ResponseParser.getInstance().parseObject(response, ParkdetailsBean.class));
            } else {
                // Codes 1 and 2 hide loading first; any code other than 1 then counts as a
                // deletion.
                getView().hideLoading();
                if (what == 1) getView().onShareSuccess();
                else getView().onDeleteSuccess();
            }
        }, this::showFailure);
    }
}
