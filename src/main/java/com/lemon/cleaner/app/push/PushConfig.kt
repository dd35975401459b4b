/*
 * Stores push settings received as JSON and reads them back from SharedPreferences obtained
 * through FileStore. saveConfig writes the fields of a nested object into the main preferences,
 * refreshes RotatingList from getCachedChannels and stores one message string per valid action in
 * that action's own preferences. The readers fall back to defaults when a key is absent: 1200 and
 * 3600 seconds for the two delays, 8 for the limit and enabled values, and PushActions lists when
 * a channel list holds no valid action. isPushEnabled and shouldSendPush derive their answers from
 * AdsUtils.isHit over a stored count.
 */
package com.lemon.cleaner.app.push

import android.content.SharedPreferences
import android.support.v4.media.h_2
import com.applovin.mediation.adapters.a_2
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AdsUtils
import com.lemon.cleaner.lib.log.Logger
import org.json.JSONArray
import org.json.JSONObject
import storage.FileStore
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds

object PushConfig {

    val PREFS_NAME = StringDecoder.decode("", "")

    /**
     * Apart from KEY_LAST_TIME, each of these names serves both as the JSON field read in
     * saveConfig and as the preference key it is stored under.
     */
    val KEY_INTERVAL = StringDecoder.decode("", "")
    val KEY_LAST_SHOWN = StringDecoder.decode("", "")
    val KEY_MAX_DELAY = StringDecoder.decode("", "")
    val KEY_LIMIT = StringDecoder.decode("", "")
    val KEY_CHANNELS = StringDecoder.decode("", "")
    val KEY_LAST_TIME = StringDecoder.decode("", "")
    val KEY_FILTERED = StringDecoder.decode("", "")
    val KEY_ENABLED = StringDecoder.decode("", "")

    /**
     * Interval, maximum delay and KEY_LAST_SHOWN are stored in seconds and converted to
     * milliseconds, while KEY_LAST_TIME is subtracted from now as epoch milliseconds. Example: a
     * stored interval of 1200 becomes 1200000 ms and prints as the Duration 20m.
     */
    fun getSummary(): String {
        val now = System.currentTimeMillis()
        val unit = TimeUnit.SECONDS
        val lastTime = unit.toMillis(getPrefs().getLong(KEY_LAST_SHOWN, Defaults.ZERO.toLong()))
        val interval = unit.toMillis(getPrefs().getLong(KEY_INTERVAL, 1200.toLong()))
        val maxDelay = unit.toMillis(getPrefs().getLong(KEY_MAX_DELAY, 3600.toLong()))

        return buildString {
            append(StringDecoder.decode("", ""), interval.milliseconds)
            append(StringDecoder.decode("", ""))
            append(StringDecoder.decode("", ""), maxDelay.milliseconds)
            append(StringDecoder.decode("", ""))
            append(
                StringDecoder.decode("", ""),
                (now - getPrefs().getLong(KEY_LAST_TIME, Defaults.ZERO.toLong())).milliseconds,
            )
            append(StringDecoder.decode("", ""))
            append(StringDecoder.decode("", ""), lastTime.milliseconds)
            append(StringDecoder.decode("", ""))
        }
    }

    fun getCachedChannels(): ArrayList<String> {
        // Đọc danh sách kênh từ cache (SharedPreferences) - nếu có lưu trữ
        val cachedDataString = getPrefs().getString(KEY_CHANNELS, "")!!
        // An unset key yields an empty string, which JSONArray rejects, so runCatching falls back
        // to an empty array; malformed JSON ends the same way.
        val cachedChannels = runCatching {
            JSONArray(cachedDataString)
        }.getOrDefault(JSONArray())

        val list = ArrayList<String>(cachedChannels.length()).apply {
            repeat(cachedChannels.length()) { index ->
                add(cachedChannels.optString(index, ""))
            }
        }.filterTo(ArrayList()) {
            it in PushActions.validActions
        }.ifEmpty {
            PushActions.validChannels
        }

        return list
    }

    fun getFilteredChannels(): List<String> {
        // Đọc danh sách FILTERED kênh từ cache (SharedPreferences) - nếu có lưu trữ
        val cachedDataString = getPrefs().getString(KEY_FILTERED, "")!!
        val newData = runCatching {
            JSONArray(cachedDataString)
        }.getOrDefault(JSONArray())

        val list = ArrayList<String>(newData.length()).apply {
            repeat(newData.length()) { index ->
                add(newData.optString(index, ""))
            }
        }.filter {
            // Entries are checked against validActions, not ignoredActions, and ignoredActions is
            // only the fallback when nothing valid remains.
            it in PushActions.validActions
        }

        return list.ifEmpty {
            PushActions.ignoredActions
        }
    }

    fun shouldSendPush(): Boolean {
        val flagKey = StringDecoder.decode("", "")
        // Đọc giá trị cấu hình push từ FileStore
        val cachedCount = FileStore.getInt(8, StringDecoder.decode("", ""), null)
        // The stored count defaults to 8 when absent. The isHit result is logged and then handed
        // to FileStore.getBoolean with the flag key and PREFS_NAME, whose return value is the
        // answer.
        val shouldSend = AdsUtils.isHit(cachedCount, StringDecoder.decode("", ""))
        Logger.channel.info(
            a_2.j("", "", Logger, "", "") +
            shouldSend,
        )
        return FileStore.getBoolean(
            flagKey,
            PREFS_NAME,
            shouldSend,
        )
    }

    fun saveConfig(config: JSONObject) {
        // Parse JSON config và lưu vào SharedPreferences
        val dataObj = config.optJSONObject(StringDecoder.decode("", "")) ?: return
        getPrefs().edit().apply {
            putLong(
                KEY_INTERVAL,
                dataObj.optLong(KEY_INTERVAL, 1200),
            )
            putLong(
                KEY_LAST_SHOWN,
                dataObj.optLong(KEY_LAST_SHOWN, Defaults.ZERO.toLong()),
            )
            putLong(
                KEY_MAX_DELAY,
                dataObj.optLong(KEY_MAX_DELAY, 3600),
            )
            putInt(KEY_LIMIT, dataObj.optInt(KEY_LIMIT, 8))
            val channels = dataObj.optString(KEY_CHANNELS, "")
            putString(KEY_CHANNELS, channels)

            val filtered = dataObj.optString(KEY_FILTERED, "")
            putString(KEY_FILTERED, filtered)

            val enabled = dataObj.optInt(KEY_ENABLED, 8)
            putInt(KEY_ENABLED, enabled)
        }.apply()
        // With an empty current name, RotatingList moves its index back to 0 whenever the channel
        // list changed, unless the list itself contains an empty string.
        RotatingList.update("", getCachedChannels())
        // parse Messages
        PushActions.validActions.forEach { action ->

            val value = config.optString(
                h_2.t(action).append(StringDecoder.decode("", "")).toString(),
                "",
            )

            getPrefsFor(action).edit()
                .putString(StringDecoder.decode("", ""), value)
                .apply()
        }
    }

    fun isPushEnabled(): Boolean {
        // Đọc số lần push từ cache (SharedPreferences) - nếu có lưu trữ
        val cachedCount = getPrefs().getInt(KEY_ENABLED, 8)
        return AdsUtils.isHit(cachedCount, StringDecoder.decode("", ""))
    }

    object Defaults {
        const val ZERO = 0
    }

    object KeysHolder {
    }

    object FlagsHolder {
    }

    fun getPrefs(): SharedPreferences = FileStore.getPreferences(PREFS_NAME)

    fun getPrefsFor(action: String): SharedPreferences =
        FileStore.getPreferences(StringDecoder.decode("", "") + action)
}
