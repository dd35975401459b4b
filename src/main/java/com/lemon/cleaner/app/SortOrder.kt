/*
 * Kind 2 returns Unit whatever its input. Every other kind treats the input as a byte count, so a
 * non-Long value throws ClassCastException.
 */
package com.lemon.cleaner.app

import com.lemon.cleaner.app.batteryfunc.SizeEncoder

/**
 * The app's one-argument lambdas, one class for all; [kind] chooses the body: 2 the
 * back-press interstitial's result (the caller goes on by itself), 5 the folder page's sizes as text.
 */
class SortOrder<P, R>(@JvmField val kind: Int) : (P) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: P): R = when (kind) {
        2 -> Unit as R
        else -> SizeEncoder().encode(value as Long) as R
    }
}
