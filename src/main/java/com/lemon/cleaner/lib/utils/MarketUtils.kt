/*
 * Builds a view intent aimed at the Play store package and starts it, logging instead of throwing
 * when it cannot.
 */
package com.lemon.cleaner.lib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lemon.cleaner.lib.log.Logger

/** Opens a page of the Play store app. */
object MarketUtils {
    private const val MARKET_PACKAGE = "com.android.vending"

    /** Opens [link] in the store app; [referrer] is added to it when given. */
    @JvmStatic
    fun open(context: Context?, link: String, referrer: String?) {
        val ctx = context ?: AppContext.context
        // The Uri builder encodes the referrer as a query parameter; a null or empty referrer
        // leaves the link as it is.
        val uri = if (referrer.isNullOrEmpty()) Uri.parse(link) else Uri.parse(link).buildUpon().appendQueryParameter("referrer", referrer).build()
        // setPackage limits the intent to the store app; if that app is missing, startActivity
        // throws and the catch logs it.
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(MARKET_PACKAGE)
        if (ctx !is android.app.Activity) {
            // Starting an activity from a context that is not an activity needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            ctx.startActivity(intent)
        } catch (e: Exception) {
            Logger.error(e, "open market: $link")
        }
    }

    /** Opens the store's page of [packageName]. */
    @JvmStatic
    fun openMarket(context: Context?, packageName: String, referrer: String?) {
        open(context, "market://details?id=$packageName", referrer)
    }
}
