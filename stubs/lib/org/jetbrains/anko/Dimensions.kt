// Stand-in for Anko's org.jetbrains.anko dimension helpers (library not served).
package org.jetbrains.anko

import android.content.Context
import android.view.View

fun Context.px2dip(px: Int): Float = px.toFloat() / resources.displayMetrics.density

fun Context.px2sp(px: Int): Float = px.toFloat() / resources.displayMetrics.scaledDensity

fun View.px2dip(px: Int): Float = context.px2dip(px)

fun View.px2sp(px: Int): Float = context.px2sp(px)

// Called as px2dip(context, px) by an adapter.
@JvmName("px2dipOf")
fun px2dip(context: Context, px: Int): Float = context.px2dip(px)
