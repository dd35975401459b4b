/*
 * Keeps the list of statistics events in memory and mirrors it to persistent storage as a JSON
 * array. The single instance loads the stored array when first used. Callers change events, then
 * call saveEvents to write the whole list back.
 */
package app.adjust

import org.json.JSONArray
import org.json.JSONObject
import storage.FileStore
import java.util.concurrent.CopyOnWriteArrayList

/** The statistics events already sent, by day, kept in the store so each is sent once a day. */
class StatisticsManager private constructor() {
    /**
     * A copy-on-write list, so saveEvents iterates a snapshot and adds from another thread during
     * a save do not throw.
     */
    @JvmField
    val events = CopyOnWriteArrayList<StatisticsRecord>()

    init {
        // A missing value becomes "", which JSONArray rejects. A missing value and corrupt text
        // both fall back to an empty list.
        val saved = runCatching { JSONArray(FileStore.getString(KEY_EVENTS, null) ?: "") }.getOrDefault(JSONArray())
        for (i in 0 until saved.length()) {
            // Entries that are not objects are skipped. Missing fields read as "" or false.
            val item = saved.optJSONObject(i) ?: continue
            events.add(StatisticsRecord(item.optString("action"), item.optString("type"), item.optString("date"), item.optBoolean("sent")))
        }
    }

    /**
     * Rewrites the stored array from the whole list, replacing what was there.
     */
    fun saveEvents() {
        val array = JSONArray()
        for (record in events) {
            array.put(JSONObject().put("action", record.action).put("type", record.type).put("date", record.date).put("sent", record.sent))
        }
        FileStore.putString(KEY_EVENTS, array.toString(), null)
    }

    companion object {
        private const val KEY_EVENTS = "statistics_events"

        /**
         * Created lazily on first getInstance. The private constructor means this is the only
         * instance.
         */
        private val shared by lazy { StatisticsManager() }

        @JvmStatic
        fun getInstance(): StatisticsManager = shared
    }
}
