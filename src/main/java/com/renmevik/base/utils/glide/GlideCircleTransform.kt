/*
 * Glide bitmap transformation that cuts the largest centred square out of the source and paints it
 * as an antialiased circle. transform ignores outWidth and outHeight, so the result is always
 * min(width, height) on each side. Pixels outside the circle are not drawn.
 */
package com.renmevik.base.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class GlideCircleTransform(val context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return circleCrop(pool, toTransform)
    }

    private fun circleCrop(pool: BitmapPool?, source: Bitmap?): Bitmap? {
        if (source == null) return null

        // For example, a 400x300 source gives size 300, x = 50 and y = 0, which cuts 50 px from
        // each side.
        val size = Math.min(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)

        // Asks the pool first for an ARGB_8888 bitmap of the square's size, so a bitmap can be
        // reused.
        var result: Bitmap? = pool?.get(size, size, Bitmap.Config.ARGB_8888) as Bitmap
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(result)
        val paint = Paint()
        // The square and the result are the same size, so the CLAMP shader maps the square pixel
        // for pixel onto the canvas, and the circle shows its content.
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        return result
    }


    public override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
