/*
 * Holds one battery reading as eight integer and text fields and maps its level and state codes to
 * label resources. toString renders all fields, plus the two resolved labels, as an indented JSON
 * object.
 */
package com.lemon.cleaner.app.fc.battery

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppContext

import org.json.JSONObject

class BatteryItem(
    val code: Int,
    val level: Int,
    val state: Int,
    val value: Int,
    val flags: Int,
    val label: String,
    val priority: Int,
    val rank: Int
) {
    // Maps the level code to its label resource
    fun getLevelLabelRes() = when (level) {
        // Only levels 2 to 5 have their own labels, and any other value, such as 1, falls back to
        // R.string.be, the same fallback the state codes use.
        2 -> R.string.b8
        3 -> R.string.b9
        4 -> R.string.ba
        5 -> R.string.b_
        else -> R.string.be
    }

    // Maps the state code to its label resource
    fun getStateLabelRes() = when (state) {
        // States 2 to 7 have their own labels, and any other value falls back to R.string.be.
        2 -> R.string.b3
        3 -> R.string.b5
        4 -> R.string.b1
        5 -> R.string.b4
        6 -> R.string.b6
        7 -> R.string.b0
        else -> R.string.be
    }

    override fun toString(): String {

        val json = JSONObject()
        // runCatching swallows any put or resource-lookup failure, so the output may hold only the
        // fields written before the failure.
        runCatching {
            json.put(StringDecoder.decode("",""), code)
            json.put(StringDecoder.decode("",""), this.level)
            json.put(StringDecoder.decode("",""), AppContext.get().getString(this.getLevelLabelRes()))
            json.put(StringDecoder.decode("",""), this.state)
            json.put(StringDecoder.decode("",""), AppContext.get().getString(this.getStateLabelRes()))
            json.put(StringDecoder.decode("",""), this.value)
            json.put(StringDecoder.decode("",""), this.flags)
            json.put(StringDecoder.decode("",""), this.label)
            json.put(StringDecoder.decode("",""), this.priority)
            json.put(StringDecoder.decode("",""), this.rank)
        }
        // The argument 2 indents the nested output by two spaces.
        return json.toString(2)
    }
}
