package com.drareNix.tingche.mvp;

/**
 * What a presenter asks of its screen: a loading state and a message.
 */
public interface ViewCallback {

    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
