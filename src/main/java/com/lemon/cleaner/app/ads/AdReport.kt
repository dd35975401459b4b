/*
 * Sends ad events to Analytics and skips any ad that AdManagerHelper reports as disabled. Both
 * functions turn the ordinal of the ad's type into a decoded label. Failure reports also turn the
 * result code into a label. For other codes they fall back to the code, a separator and the
 * message.
 */
package com.lemon.cleaner.app.ads

import app.adjust.Analytics
import com.advertising.AdInfo
import com.advertising.provider.AdsProviderResult
import com.lemon.cleaner.app.StringDecoder

private val SOURCE_TAG = StringDecoder.decode(
    "",
    ""
)

fun reportEvent(ad: AdInfo) {
    if (!AdManagerHelper.isEnabled(ad)) {
        return
    }
    // Only ordinals 0, 1 and 2 get a label; any other ordinal gives an empty string.
    val type = when (ad.type.ordinal) {
        0 -> StringDecoder.decode(
            "",
            ""
        )

        1 -> StringDecoder.decode(
            "",
            ""
        )

        2 -> StringDecoder.decode(
            "",
            ""
        )

        else -> ""
    }
    // An unlabelled type logs nothing, so any other enum value is dropped without a trace.
    if (type.isNotEmpty()) {
        Analytics.getInstance().logEvent(
            StringDecoder.decode(
                "",
                ""
            ),
            type,
            ad.adId
        )
    }
}

fun reportEventWithResult(ad: AdInfo, result: AdsProviderResult.AdsProviderFailure<*>) {
    if (!AdManagerHelper.isEnabled(ad)) {
        return
    }
    // Failures with code 2 are never reported.
    if (result.code == 2) {
        return
    }
    val adType = when (ad.type.ordinal) {
        0 -> StringDecoder.decode(
            "",
            ""
        )

        1 -> StringDecoder.decode(
            "",
            ""
        )

        2 -> StringDecoder.decode(
            "",
            ""
        )

        else -> ""
    }
    // For example, code 4 gets its fixed label, while code 5 becomes "5", then the separator, then
    // the message.
    val errorCode = when (result.code) {
        4 -> StringDecoder.decode(
            "",
            ""
        )

        10 -> StringDecoder.decode(
            "",
            ""
        )

        13 -> StringDecoder.decode(
            "",
            ""
        )

        7 -> StringDecoder.decode(
            "",
            ""
        )

        8 -> StringDecoder.decode(
            "",
            ""
        )

        else -> "${result.code}${StringDecoder.decode("", "")}${result.message}"
    }
    Analytics.getInstance().logEventWithParams(
        StringDecoder.decode(
            "",
            ""
        ),
        adType,
        arrayOf(ad.adId, SOURCE_TAG, errorCode)
    )
}
