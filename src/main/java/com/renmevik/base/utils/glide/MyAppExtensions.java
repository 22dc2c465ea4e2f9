/*
 * Sets up a Glide bitmap request with one shared, locked decode option and a bitmap transition.
 */
package com.renmevik.base.utils.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class MyAppExtensions {

    private static final int MINI_THUMB_SIZE = 100;
    /**
     * lock freezes these shared options, so a later change to them throws instead of altering
     * every caller's request.
     */
    private static final RequestOptions DECODE_TYPE_BITMAP = RequestOptions.decodeTypeOf(Bitmap.class).lock();

    private MyAppExtensions() {
    }


    /**
     * Adds the transition and then applies the locked bitmap options. It returns the chained
     * builder.
     */
    public static RequestBuilder<Bitmap> asMyBitmap(RequestBuilder<Bitmap> builder) {
        return builder
                .transition(new BitmapTransitionOptions())
                .apply(DECODE_TYPE_BITMAP);
    }
}
