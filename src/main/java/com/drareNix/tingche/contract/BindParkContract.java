package com.drareNix.tingche.contract;

import com.drareNix.tingche.mvp.ViewCallback;

/**
 * Binding a plate (with a licence photo) to the user.
 */
public interface BindParkContract {
    interface BindParkView extends ViewCallback {
        void onImagesUploaded(String url);

        void onUploadSuccess(String url);

        void onBindResult(String result);

        void showError(String err);
    }
}
