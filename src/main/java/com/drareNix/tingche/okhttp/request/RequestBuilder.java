/*
 * Builds and sends one POST on a shared OkHttpClient and hands the outcome to a ResultCallback on
 * the main thread. Builder collects url, params, JSON content, files and tag. post creates a
 * RequestBuilder, which builds the body and queues the call at once. OkHttp's background callback
 * reads the body as text and passes it, or an exception, to deliver. deliver posts to the main
 * thread and drops the outcome if cancel ran first. The returned RequestBuilder lets callers
 * cancel or read the tag.
 */
package com.drareNix.tingche.okhttp.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One POST to the server, built with Builder: form parameters (params), a JSON body (content) or,
 * when files are added, a multipart form. The reply text goes to the ResultCallback on the main
 * thread: onResponse for HTTP 2xx, onError otherwise (an IOException for network failures).
 */
public class RequestBuilder {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for every call, DownloadRequest included via client(); the timeouts set in the
     * static block below apply to all of them.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static {
        CLIENT.setConnectTimeout(15, TimeUnit.SECONDS);
        CLIENT.setReadTimeout(30, TimeUnit.SECONDS);
        CLIENT.setWriteTimeout(30, TimeUnit.SECONDS);
    }

    private final Builder builder;
    /**
     * Set by send before the call is queued, so cancel on the returned object can reach OkHttp.
     */
    private Call call;
    /**
     * Read on the main thread in deliver; once true, no callback method runs for this call, even
     * if a reply is already on its way.
     */
    private boolean cancelled;

    private RequestBuilder(Builder builder) {
        this.builder = builder;
    }

    public static OkHttpClient client() {
        return CLIENT;
    }

    public Object getTag() {
        return builder.tag;
    }

    /** Stops the call; its callback is not called afterwards. */
    public void cancel() {
        cancelled = true;
        // Also stops the network exchange if it is still running; the flag covers replies already
        // handed to deliver.
        if (call != null) call.cancel();
    }

    private Request build() {
        RequestBody body;
        // Body choice in order: any file makes it multipart and content is then ignored; otherwise
        // content makes it JSON; otherwise params become a urlencoded form.
        if (!builder.files.isEmpty()) {
            MultipartBuilder mb = new MultipartBuilder().type(MultipartBuilder.FORM);
            if (builder.params != null) {
                for (Map.Entry<String, String> e : builder.params.entrySet()) {
                    // Null values are left out of the multipart form; the other params go in as
                    // plain text parts.
                    if (e.getValue() != null) mb.addFormDataPart(e.getKey(), e.getValue());
                }
            }
            for (Pair<String, File> f : builder.files) {
                // Each file is sent under the Pair's first as field name, with its own file name
                // and a generic binary type.
                mb.addFormDataPart(f.first, f.second.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f.second));
            }
            body = mb.build();
        } else if (builder.content != null) {
            body = RequestBody.create(JSON, builder.content);
        } else {
            FormEncodingBuilder fb = new FormEncodingBuilder();
            if (builder.params != null) {
                for (Map.Entry<String, String> e : builder.params.entrySet()) {
                    // Entries with a null key or value are skipped, matching RequestSigner, which
                    // also leaves null values out of the sign.
                    if (e.getKey() != null && e.getValue() != null) fb.add(e.getKey(), e.getValue());
                }
            }
            // FormEncodingBuilder refuses to build an empty form, so an empty one is sent as "".
            body = builder.params == null || builder.params.isEmpty()
                    ? RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "") : fb.build();
        }
        Request.Builder rb = new Request.Builder().url(builder.url).post(body);
        // The tag is attached to the OkHttp request as well as returned by getTag.
        if (builder.tag != null) rb.tag(builder.tag);
        return rb.build();
    }

    @SuppressWarnings("unchecked")
    private RequestBuilder send(final ResultCallback callback) {
        final Request request;
        try {
            // build can throw, for example on a malformed or null url; the error is posted so the
            // caller still gets onError, with a null request, and onAfter on the main thread.
            request = build();
        } catch (final RuntimeException e) {
            MAIN.post(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onError(null, e);
                        callback.onAfter();
                    }
                }
            });
            return this;
        }
        // onBefore runs on the caller's thread, before the call is queued.
        if (callback != null) callback.onBefore(request);
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Request req, final IOException e) {
                // Network failure, timeout or cancellation of the OkHttp call; the request passed
                // on is OkHttp's.
                deliver(callback, req, null, e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String text;
                try {
                    // The body can be read only once, so it is taken as text here for both the
                    // success and the error case.
                    text = response.body().string();
                } catch (IOException e) {
                    deliver(callback, request, null, e);
                    return;
                }
                if (response.isSuccessful()) {
                    deliver(callback, request, text, null);
                } else {
                    // A non-2xx reply becomes an IOException whose message carries the code and
                    // body, for example "HTTP 500 " followed by the server's text.
                    deliver(callback, request, null, new IOException("HTTP " + response.code() + " " + text));
                }
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    private void deliver(final ResultCallback callback, final Request request, final String text, final Exception e) {
        MAIN.post(new Runnable() {
            public void run() {
                // cancelled is checked here on the main thread, so a cancel made after the reply
                // arrived but before this runs still suppresses it.
                if (cancelled || callback == null) return;
                if (e != null) callback.onError(request, e);
                else callback.onResponse(text);
                // onAfter follows both onError and onResponse, the same order DownloadRequest
                // keeps.
                callback.onAfter();
            }
        });
    }

    public static class Builder {
        private String url;
        /**
         * Sent as given; Presenter signs the map before handing it over, so it must not change
         * afterwards or the sign no longer matches.
         */
        private Map<String, String> params;
        private String content;
        private Object tag;
        private final List<Pair<String, File>> files = new ArrayList<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** JSON text sent as the body instead of a form. */
        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Adds a file part; the call is then sent as a multipart form. */
        public Builder file(Pair<String, File> file) {
            files.add(file);
            return this;
        }

        /**
         * Each post builds a new RequestBuilder and sends it at once; calling it twice on one
         * Builder sends two calls with the same settings.
         */
        public RequestBuilder post(ResultCallback callback) {
            return new RequestBuilder(this).send(callback);
        }

        /** Same as post: every call of this server is a POST. */
        public RequestBuilder execute(ResultCallback callback) {
            return post(callback);
        }
    }
}
