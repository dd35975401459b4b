/*
 * A Glide transformation that rounds a bitmap's corners, converting the dp radius to pixels on
 * each transform. Its cache key, equality and hash all follow radiusDp.
 */
package com.lemon.cleaner.lib.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds a picture's corners with a radius of [radiusDp] dp. */
class CornerTransformation(private val radiusDp: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, DpUtils.dp2px(radiusDp.toFloat()))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the cache key, so pictures rounded with different radii are cached
        // apart; the key holds dp, not pixels.
        messageDigest.update((ID + radiusDp).toByteArray(CHARSET))
    }

    /**
     * Glide compares transformations to reuse cached results, so equality and hashCode must follow
     * radiusDp just as the cache key does.
     */
    override fun equals(other: Any?): Boolean = other is CornerTransformation && other.radiusDp == radiusDp

    override fun hashCode(): Int = ID.hashCode() * 31 + radiusDp

    private companion object {
        const val ID = "com.lemon.cleaner.lib.utils.CornerTransformation"
    }
}
