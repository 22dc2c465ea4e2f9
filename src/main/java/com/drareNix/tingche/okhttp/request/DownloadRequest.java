/*
 * Streams one GET response into a file on OkHttp's shared client and reports back on the main
 * thread. execute builds the request, calls onBefore on the calling thread and queues the call.
 * OkHttp's callbacks then run on a background thread, where the body is written in 8 KB chunks.
 * Every outcome, each progress step included, is handed to the main thread through a Handler. A
 * finished call ends with onAfter, after either onResponse or onError.
 */
package com.drareNix.tingche.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Downloads a URL (GET) into fileDir/fileName. The callback gets onProgress (0 to 1) while the body
 * is read, then onResponse with the saved file's path, or onError; all on the main thread.
 */
public class DownloadRequest {

    /**
     * Handler on the main looper; every callback method after onBefore is posted through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static class Builder {
        private String url;
        private String fileDir;
        private String fileName;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder fileDir(String fileDir) {
            this.fileDir = fileDir;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        @SuppressWarnings("unchecked")
        public void execute(final ResultCallback callback) {
            final Request request = new Request.Builder().url(url).get().build();
            callback.onBefore(request);
            // Reuses RequestBuilder's client, so the same connect, read and write timeouts apply
            // to downloads.
            RequestBuilder.client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request req, final IOException e) {
                    post(new Runnable() {
                        public void run() {
                            callback.onError(request, e);
                            callback.onAfter();
                        }
                    });
                }

                @Override
                public void onResponse(Response response) {
                    try {
                        // A non-2xx status closes the body and throws, so it ends in the catch
                        // below as onError with text such as "HTTP 404".
                        if (!response.isSuccessful()) {
                            response.body().close();
                            throw new IOException("HTTP " + response.code());
                        }
                        File dir = new File(fileDir);
                        // Missing folders are created; an existing file of the same name is
                        // overwritten by the FileOutputStream.
                        if (!dir.exists()) dir.mkdirs();
                        final File file = new File(dir, fileName);
                        // contentLength is -1 when the server sends no length, and then no
                        // progress is reported at all.
                        long total = response.body().contentLength();
                        long done = 0;
                        byte[] buf = new byte[8192];
                        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                            for (int n; (n = in.read(buf)) != -1; ) {
                                out.write(buf, 0, n);
                                done += n;
                                if (total > 0) {
                                    // For example, a 16384-byte body read in two full 8192-byte
                                    // chunks reports 0.5 then 1.0. p is a fresh final for each
                                    // chunk, so each posted Runnable keeps its own value.
                                    final float p = done * 1f / total;
                                    post(new Runnable() {
                                        public void run() {
                                            callback.onProgress(p);
                                        }
                                    });
                                }
                            }
                        }
                        // Posted only after the try-with-resources has closed both streams, so the
                        // path handed to onResponse points at a complete file.
                        post(new Runnable() {
                            public void run() {
                                callback.onResponse(file.getAbsolutePath());
                                callback.onAfter();
                            }
                        });
                    } catch (final IOException e) {
                        post(new Runnable() {
                            public void run() {
                                callback.onError(request, e);
                                callback.onAfter();
                            }
                        });
                    }
                }
            });
        }

        private static void post(Runnable r) {
            MAIN.post(r);
        }
    }
}
