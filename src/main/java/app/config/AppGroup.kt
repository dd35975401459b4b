/*
 * Models one app's group of item categories, with a package name, title, icon, count and a sort
 * key derived from the title at construction. toString nests each category's toJson output in a
 * JSON object, and equality and hashing use every field.
 */
package app.config

import android.graphics.drawable.Drawable
import android.util.SparseArray
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppInfoEntry
import org.json.JSONArray
import org.json.JSONObject

class AppGroup(
    val packageName: String,
    val title: String,
    val icon: Drawable,
    val items: SparseArray<ItemCategory>,
    val count: Int,
) {
    /**
     * Computed once in init from title. Both are immutable, so the key always matches the title.
     */
    val searchKey: String
    init {
        searchKey = AppInfoEntry.toSortKey(title)
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + count
        result = 31 * result + searchKey.hashCode()
        return result
    }

    public override fun toString(): String {
        val json = JSONObject()
        // Any exception while building is swallowed, so a failure part way returns only the fields
        // put so far. count is never written.
        runCatching {
            json.put(StringDecoder.decode("", ""), packageName)
            json.put(StringDecoder.decode("", ""), title)
            val arr = JSONArray()
            for (i in 0 until items.size()) {
                val key = items.keyAt(i)
                val item = items.valueAt(i)
                arr.put(item.toJson())
            }
            json.put(StringDecoder.decode("", ""), arr)
        }
        return json.toString()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AppGroup -> false
            packageName != other.packageName -> false
            title != other.title -> false
            icon != other.icon -> false
            items != other.items -> false
            count != other.count -> false
            searchKey != other.searchKey -> false
            else -> true
        }
    }
}
