/*
 * Payment record screen: pages arrive via onDataLoaded, load failures via onLoadFailed, and delete
 * outcomes via onDataError.
 */
package com.drareNix.tingche.depositlibrary.mvp.view;

import com.drareNix.tingche.depositlibrary.bean.PaymentRecordBean;
import com.drareNix.tingche.mvp.ViewCallback;

import java.util.List;

public interface PaymentRecordView extends ViewCallback {
    void onDataLoaded(List<PaymentRecordBean> data);

    void onDataError(String error);

    void onLoadFailed(String error);
}
