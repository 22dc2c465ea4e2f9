package com.drareNix.tingche.yijian.mvp.view;

import com.drareNix.tingche.mvp.ViewCallback;

/**
 * One finished order: cancelling it takes it off the member's history.
 */
public interface OrderDetailsView extends ViewCallback {
    void onCancelSuccess(String message);

    void showLoadError(String message);
}
