package com.drareNix.tingche.mvp;

import android.util.Pair;

import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.Map;

/**
 * Base of the older screens' presenters: holds the attached view between attachView and
 * detachView, so results that arrive after the screen is gone can be dropped (getView is then
 * null). The calls below hand their outcome on only while the view is attached.
 */
public abstract class Presenter<V extends ViewCallback> {

    /** Takes the text a call hands on: a reply, or the message of a failed call or a refusal. */
    public interface TextHandler {
        void handle(String text);
    }

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Signs the params and posts them to ApiConfig.BASE_URL + path: a successful reply goes whole to onSuccess, a
     * failed call or a refusal hands its message to onFailure.
     */
    protected void postSigned(String path, Map<String, String> params, TextHandler onSuccess, TextHandler onFailure) {
        RequestSigner.getInstance().sign(params);
        send(new RequestBuilder.Builder().url(ApiConfig.BASE_URL + path).params(params), true, onSuccess, onFailure);
    }

    /** Signs the params and posts them; the whole reply goes to onReply whatever its status. */
    protected void postSignedForReply(String path, Map<String, String> params, TextHandler onReply, TextHandler onFailure) {
        RequestSigner.getInstance().sign(params);
        postForReply(path, params, onReply, onFailure);
    }

    /** Posts the params as they are (already signed, or unsigned); the whole reply goes to onReply whatever its status. */
    protected void postForReply(String path, Map<String, String> params, TextHandler onReply, TextHandler onFailure) {
        send(new RequestBuilder.Builder().url(ApiConfig.BASE_URL + path).params(params), false, onReply, onFailure);
    }

    /** Uploads the files to /mobile/user/uploadImgs; onSuccess gets the JSON array of their addresses. */
    protected void uploadFiles(Pair<String, File>[] files, final TextHandler onSuccess, TextHandler onFailure) {
        RequestBuilder.Builder builder = new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/user/uploadImgs");
        for (Pair<String, File> file : files) {
            builder.file(file);
        }
        send(builder, true, response -> onSuccess.handle(ResponseParser.getInstance().getData(response).toString()), onFailure);
    }

    /** The usual failure: hides the loading state and shows the message. */
    protected void showFailure(String message) {
        if (!isViewAttached()) return;
        getView().hideLoading();
        getView().showMessage(message);
    }

    /** checked: a refusal goes to onFailure with its message instead of onReply. */
    private void send(RequestBuilder.Builder builder, final boolean checked, final TextHandler onReply, final TextHandler onFailure) {
        builder.post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isViewAttached()) onFailure.handle(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (!checked || ResponseParser.getInstance().isSuccess(response)) {
                    onReply.handle(response);
                } else {
                    onFailure.handle(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }
}
