/*
 * Holds one device-description list row with the model and OS release, taken from Build by
 * default, plus a nesting level.
 */
package app.model

import android.os.Build

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder

data class DeviceInfo(
    val model: String = Build.MODEL,
    val osVersion: String = StringDecoder.decode("", "") + Build.VERSION.RELEASE,
    val level: Int = 0,
) : ListItem {
    /**
     * Type code 0 keeps this row kind apart from StringPairItem, which returns 2.
     */
    override fun typeCode(): Int = 0
    val iconRes: Int = R.mipmap.t
}
