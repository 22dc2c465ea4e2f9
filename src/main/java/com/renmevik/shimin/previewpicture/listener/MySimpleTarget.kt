/*
 * Callback reporting a finished load, or a failure with an optional drawable.
 */
package com.renmevik.shimin.previewpicture.listener

import android.graphics.drawable.Drawable

interface MySimpleTarget {
    fun onResourceReady()

    fun onLoadFailed(errorRes: Drawable?)

}
