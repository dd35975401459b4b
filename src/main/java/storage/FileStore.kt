/*
 * Wraps SharedPreferences behind static getters and putters that take a key and a file name. Every
 * call looks the file up again through getPreferences, which wraps it in TypedPreferences, so a
 * value stored as another type falls back to the default instead of throwing. Writes use apply, so
 * they are queued and not waited for.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import com.lemon.cleaner.lib.utils.AppContext

/**
 * The app's key-value store: one preferences file per name, a default file where the name is null. A value
 * read as another type than the one stored under its key reads as the default.
 */
object FileStore {
    private const val DEFAULT_FILE = "file_store"

    /**
     * A null name maps to the shared default file; each call returns a new wrapper around the
     * system preferences object for that name.
     */
    @JvmStatic
    fun getPreferences(name: String?): SharedPreferences =
        TypedPreferences(AppContext.get().getSharedPreferences(name ?: DEFAULT_FILE, Context.MODE_PRIVATE))

    /** A preferences file whose getters read a value stored as another type as the default. */
    private class TypedPreferences(private val prefs: SharedPreferences) : SharedPreferences by prefs {
        // Only the typed getters are overridden; everything else, such as edit, contains and
        // getAll, goes straight to the wrapped preferences through delegation.
        override fun getInt(key: String?, defValue: Int) = read(defValue) { prefs.getInt(key, defValue) }
        override fun getLong(key: String?, defValue: Long) = read(defValue) { prefs.getLong(key, defValue) }
        override fun getBoolean(key: String?, defValue: Boolean) = read(defValue) { prefs.getBoolean(key, defValue) }
        override fun getFloat(key: String?, defValue: Float) = read(defValue) { prefs.getFloat(key, defValue) }
        override fun getString(key: String?, defValue: String?) = read(defValue) { prefs.getString(key, defValue) }
    }

    /**
     * Unlike the other getters, this one takes the default first and the file last.
     */
    @JvmStatic
    fun getInt(defaultValue: Int, key: String, file: String?): Int = getPreferences(file).getInt(key, defaultValue)

    @JvmStatic
    fun putInt(value: Int, key: String, file: String?) = getPreferences(file).edit().putInt(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, file: String?, defaultValue: Boolean): Boolean = getPreferences(file).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, file: String?, value: Boolean) = getPreferences(file).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getLong(key: String, file: String?, defaultValue: Long): Long = getPreferences(file).getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, file: String?, value: Long) = getPreferences(file).edit().putLong(key, value).apply()

    /**
     * There is no default parameter: a missing key, or a key stored as another type, reads as
     * null.
     */
    @JvmStatic
    fun getString(key: String, file: String?): String? = getPreferences(file).getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String?, file: String?) = getPreferences(file).edit().putString(key, value).apply()

    /**
     * Catches only ClassCastException, which SharedPreferences throws when the stored type
     * differs; for example, an Int read with getBoolean(key, false) gives false.
     */
    private inline fun <T> read(defaultValue: T, get: () -> T): T = try {
        get()
    } catch (e: ClassCastException) {
        defaultValue
    }
}
