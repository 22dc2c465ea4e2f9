/*
 * Glide module that sets app-wide defaults when Glide is built. Images are decoded preferring
 * 32-bit ARGB_8888, and the disk cache is placed under AppPaths.CACHE_PATH.
 */
package com.drareNix.tingche.utils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.drareNix.tingche.common.AppPaths;

public class GlideCache implements GlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        builder.setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));

        String dir = Environment.getExternalStorageDirectory() + "/GlideCache";

        // The size limit is in bytes: 100000000 bytes is about 95 MiB, beyond which the least
        // recently used entries are evicted.
        builder.setDiskCache(new DiskLruCacheFactory(AppPaths.CACHE_PATH, 100000000));
    }
}
