/*
 * The title is looked up through AppContext on each read rather than stored; typeCode is always 1.
 */
package app.model

import com.lemon.cleaner.lib.utils.AppContext

/** A section header of the device info list, titled by the string [titleRes]. */
data class HeaderItem(val titleRes: Int) : ListItem {
    val title: String get() = AppContext.get().getString(titleRes)

    override fun typeCode(): Int = 1
}
