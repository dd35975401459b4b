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

    @JvmStatic
    fun getPreferences(name: String?): SharedPreferences =
        AppContext.get().getSharedPreferences(name ?: DEFAULT_FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun getInt(defaultValue: Int, key: String, file: String?): Int = read(defaultValue) { getPreferences(file).getInt(key, defaultValue) }

    @JvmStatic
    fun putInt(value: Int, key: String, file: String?) = getPreferences(file).edit().putInt(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, file: String?, defaultValue: Boolean): Boolean = read(defaultValue) { getPreferences(file).getBoolean(key, defaultValue) }

    @JvmStatic
    fun putBoolean(key: String, file: String?, value: Boolean) = getPreferences(file).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getLong(key: String, file: String?, defaultValue: Long): Long = read(defaultValue) { getPreferences(file).getLong(key, defaultValue) }

    @JvmStatic
    fun putLong(key: String, file: String?, value: Long) = getPreferences(file).edit().putLong(key, value).apply()

    @JvmStatic
    fun getString(key: String, file: String?): String? = read(null) { getPreferences(file).getString(key, null) }

    @JvmStatic
    fun putString(key: String, value: String?, file: String?) = getPreferences(file).edit().putString(key, value).apply()

    private inline fun <T> read(defaultValue: T, get: () -> T): T = try {
        get()
    } catch (e: ClassCastException) {
        defaultValue
    }
}
