/*
 * Turns app icons into bitmaps, reusing a drawable's own bitmap where it has one. Other drawables,
 * such as adaptive icons, are drawn onto a new bitmap.
 */
package com.lemon.cleaner.lib.utils

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

/** Apps' icons as bitmaps. */
object IconUtils {
    /**
     * Created on first use as a 1×1 transparent bitmap.
     */
    private val default: Bitmap by lazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }

    /** The one bitmap that stands for "no icon"; compare with ===. */
    @JvmStatic
    fun defaultBitmap(): Bitmap = default

    /** The icon of the installed app [packageName], drawn into a bitmap; null if there is no such app. */
    @JvmStatic
    fun getAppIcon(packageManager: PackageManager, packageName: String?): Bitmap? {
        if (packageName == null) return null
        val drawable = try {
            packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            // Returning from the catch leaves the whole function with null.
            return null
        }
        // The drawable's own bitmap, not a copy, so changing it changes the drawable too.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Drawables without an intrinsic size report -1. coerceAtLeast(1) keeps createBitmap from
        // failing and gives a 1×1 bitmap instead.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * The true filter flag smooths the scaled result.
     */
    @JvmStatic
    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap? = Bitmap.createScaledBitmap(bitmap, width, height, true)
}
