/*
 * Holds a labelled list entry with icon and package name; checked starts true and sortKey is
 * computed from label at construction unless passed in.
 */
package app.model

import android.graphics.drawable.Drawable
import com.lemon.cleaner.lib.utils.AppInfoEntry

data class AppItem(
        val label: String,
        val icon: Drawable,
        val packageName: String,
        var checked: Boolean = true,
        val sortKey: String = AppInfoEntry.toSortKey(label)
)
