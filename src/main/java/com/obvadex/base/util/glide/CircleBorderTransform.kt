/*
 * Glide transformation that crops a bitmap into a circle surrounded by a solid ring of
 * borderColor. transform draws a filled inner circle, paints the scaled source only inside it with
 * SRC_IN, then fills the full circle behind it with DST_OVER so the ring shows. equals, hashCode
 * and updateDiskCacheKey each combine the class name, width and color, so caches keep differently
 * configured instances apart.
 */
package com.obvadex.base.util.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util

import java.nio.ByteBuffer
import java.security.MessageDigest

import kotlin.math.max
import kotlin.math.min

/**
 * glide保存的圆形图片的工具类
 */
class CircleBorderTransform(private val borderWidth: Float, private val borderColor: Int) :
    BitmapTransformation() {
    private val transformId = CircleBorderTransform::class.java.name

    override fun equals(other: Any?): Boolean {
        return other is CircleBorderTransform && borderColor == other.borderColor && borderWidth == other.borderWidth
    }

    override fun hashCode(): Int {
        return Util.hashCode(
            transformId.hashCode(),
            Util.hashCode(borderColor, Util.hashCode(borderWidth))
        )
    }

    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val size = min(outWidth, outHeight)
        val r: Float = size / 2f
        val width: Int = source.width
        val height: Int = source.height
        // The larger ratio makes the image cover the inner circle. For size 100, border 5 and a
        // 200x100 source, the ratios are 0.45 and 0.9, so 0.9 is used. That gives 180x90 centred
        // at left -40, top 5.
        val scale = max(
            (size - borderWidth * 2) / width.toFloat(), (size - borderWidth * 2) / height.toFloat()
        )
        val scaledWidth = width * scale
        val scaledHeight = height * scale
        val left = (size - scaledWidth) / 2
        val top = (size - scaledHeight) / 2
        val bitmap = pool[size, size, Bitmap.Config.ARGB_8888]

        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).also {
            it.color = borderColor
        }
        val dstRect = RectF(left, top, left + scaledWidth, top + scaledHeight)

        canvas.drawCircle(r, r, r - borderWidth, paint)

        // SRC_IN keeps source pixels only where the inner circle was drawn, which crops the image
        // to it.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, null, dstRect, paint)

        //edge 画边
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.FILL
        // DST_OVER paints under the existing pixels, so borderColor shows only in the ring outside
        // the inner circle.
        borderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)

        canvas.drawCircle(r, r, r, borderPaint)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(transformId.toByteArray(Key.CHARSET))
        val bytes: ByteArray =
            ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array()
        messageDigest.update(bytes)
    }
}
