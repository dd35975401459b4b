/*
 * Maps a feature key to a `ScanConfig` of resource IDs and an `ActivityIntentFactory`, with a
 * different factory argument for each of the six keys. Branches are tested from top to bottom and
 * the first match returns. The first and sixth keys fill all nine resource slots. The other four
 * keys set only the first three and pass 0 for the rest.
 */
package com.lemon.cleaner.app.batteryfunc

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.SortOrder
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.flavor.ActivityIntentFactory
import com.lemon.cleaner.app.fc.flavor.DefaultFlavorProvider

object FuncConfigFactory {
    fun getConfig(key: String): ScanConfig {
        DefaultFlavorProvider()
        when (key) {
            StringDecoder.decode("", "") -> {
                return ScanConfig(
                    R.string.f2,
                    R.string.f1,
                    R.drawable.il,
                    R.string.f4,
                    R.string.f3,
                    R.mipmap.w,
                    R.string.pp,
                    R.string.l4,
                    R.string.kl,
                    ActivityIntentFactory(3)
                )
            }
            StringDecoder.decode("", "") -> {
                // 0 is Android's null resource ID. It fills the six slots that the first branch
                // gives real strings and a mipmap, so consumers must handle it.
                return ScanConfig(
                    R.string.f6,
                    R.string.f5,
                    R.drawable.im,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    ActivityIntentFactory(4)
                )
            }
            StringDecoder.decode("", "") -> {
                // This is the only branch that passes an eleventh argument, `SortOrder(5)`. Every
                // other branch omits it.
                return ScanConfig(
                    R.string.fd,
                    R.string.fc,
                    R.drawable.iq,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    ActivityIntentFactory(5),
                    SortOrder(5)
                )
            }
            StringDecoder.decode("", "") -> {
                return ScanConfig(
                    R.string.ff,
                    R.string.fe,
                    R.drawable.j1,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    ActivityIntentFactory(1)
                )
            }
            StringDecoder.decode("", "") -> {
                return ScanConfig(
                    R.string.fb,
                    R.string.fa,
                    R.drawable.ip,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    ActivityIntentFactory(2)
                )
            }
            StringDecoder.decode("", "") -> {
                return ScanConfig(
                    R.string.f8,
                    R.string.f7,
                    R.drawable.`in`,
                    R.string.f_,
                    R.string.f9,
                    R.mipmap.x,
                    R.string.pk,
                    R.string.kz,
                    R.string.kg,
                    ActivityIntentFactory(0)
                )
            }
            else -> {
                // Any key other than the six above throws. The key is appended to the message, so
                // callers must pass one of these exact values.
                throw IllegalArgumentException(StringDecoder.decode("", "") + key)
            }
        }
    }
}
