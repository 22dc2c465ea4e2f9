/*
 * Clickable link span that passes its URL string to a listener given at construction instead of
 * opening the URL itself; with a null listener, clicks do nothing.
 */
package com.drareNix.tingche.utils;

import android.text.style.URLSpan;
import android.view.View;

public class CustomTextUrlSpan extends URLSpan {

    private UrlClickListener listener;

    public CustomTextUrlSpan(String URL, UrlClickListener listener) {
        super(URL);
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onUrlClick(getURL());
        }
    }

    public interface UrlClickListener {
        void onUrlClick(String url);
    }
}
