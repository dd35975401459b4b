/*
 * Gives subclasses a property delegate that reads and writes a string in the preferences file
 * called name, keyed by the property's own name.
 */
package prefs

import android.content.SharedPreferences
import storage.FileStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A preferences file of its own ([name]), with properties kept in it under their own names. */
abstract class BasePrefs(val name: String) {
    val prefs: SharedPreferences
        get() = FileStore.getPreferences(name)

    fun pref(): ReadWriteProperty<Any, String?> = object : ReadWriteProperty<Any, String?> {
        // Renaming a property changes its key, so a value saved under the old name is no longer
        // read.
        override fun getValue(thisRef: Any, property: KProperty<*>): String? = prefs.getString(property.name, null)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            // apply updates the in-memory values at once and writes to disk in the background; a
            // null value removes the key.
            prefs.edit().putString(property.name, value).apply()
        }
    }
}
