package com.drareNix.tingche.okhttp.callback;

import com.squareup.okhttp.Request;

/**
 * Callback of one call made through RequestBuilder or DownloadRequest; every method runs on the
 * main thread. The reply body is handed over as text. Callers override either onResponse or
 * onSuccess (onResponse passes to onSuccess), and either onError or onFailure (onError passes to
 * onFailure).
 */
public abstract class ResultCallback<T> {

    /** Before the call is sent; passes to onRequest, which passes to onStart. */
    public void onBefore(Request request) {
        onRequest(request);
    }

    public void onRequest(Request request) {
        onStart();
    }

    public void onStart() {
    }

    /** After onResponse or onError. */
    public void onAfter() {
    }

    /** Download progress, 0 to 1. */
    public void onProgress(float progress) {
    }

    public void onError(Request request, Exception e) {
        onFailure(request, e);
    }

    public void onFailure(Request request, Exception e) {
    }

    public void onResponse(T response) {
        onSuccess(response);
    }

    public void onSuccess(T response) {
    }
}
