/*
 * Reads the trusted package names as a JSON string from FileStore and parses them with Gson into a
 * new list on each call, so changes to a returned list are not saved.
 */
package melmedex

import com.google.gson.reflect.TypeToken
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.GsonUtils
import storage.FileStore

/** The apps the user trusts: their package names, kept as a JSON list under [KEY]; the virus list leaves them out. */
object TrustStore {
    const val KEY = "key_virus_trusted_apps"

    /** The trusted package names, or an empty list when none were saved yet. */
    @JvmStatic
    fun load(): ArrayList<String> {
        val json = FileStore.getString(KEY, null) ?: return ArrayList()
        return try {
            // The TypeToken subclass keeps the element type that erasure would lose; a null parse
            // result gives an empty list, and malformed JSON is logged and also yields an empty
            // list.
            GsonUtils.gson.fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
        } catch (e: Exception) {
            Logger.log("GsonUtils", e.message)
            ArrayList()
        }
    }
}
