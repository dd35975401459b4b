/*
 * Keeps per-event parameter rules taken from the fetched app settings and answers which rule type
 * applies to a given event parameter. loadRules parses the settings' restrictive data JSON into
 * the rule list and into the set of event names flagged for processing, and getMatchedRuleType
 * searches that list. Lookups therefore return null until loadRules has stored rules. Both methods
 * send Throwables to CrashShield and do nothing once it reports the object shielded.
 */
package app.eventrules

import android.util.Log
import instrument.CrashShielded
import app.retention.CrashShield
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

@CrashShielded
object EventRuleManager {
    private val TAG = EventRuleManager::class.java.canonicalName

    private var initialized = false

    /**
     * Only settings entries that carry a restrictive_param object get a rule here.
     */
    private val restrictiveRules = mutableListOf<EventRule>()

    private val processEventNames = CopyOnWriteArraySet<String>()

    fun getMatchedRuleType(eventName: String, paramName: String): String? {
        if (CrashShield.isShielded(this)) {
            return null
        }

        try {
            return try {
                // Searches a copy of the list; the first rule whose key equals the event and whose
                // params hold the name wins, so for a rule purchase with {email: 1}, (purchase,
                // email) gives 1 and (purchase, phone) gives null.
                val rules: List<EventRule?> = ArrayList(restrictiveRules)
                for (rule in rules) {
                    if (rule == null || eventName != rule.key) {
                        continue
                    }
                    for (param in rule.params.keys) {
                        if (paramName == param) {
                            return rule.params[param]
                        }
                    }
                }
                null
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
                null
            }
        } catch (t: Throwable) {
            CrashShield.shield(this, t)
        }
        return null
    }

    fun loadRules() {
        if (CrashShield.isShielded(this)) {
            return
        }

        try {
            val appID = FacebookSdk.getApplicationId()
            val appSettings = FetchedAppSettingsManager.queryAppSettings(appID, false) ?: return

            val jsonStr = appSettings.restrictiveDataSetting
            // Missing settings or an empty string leave the earlier rules in place.
            if (jsonStr == null || jsonStr.isEmpty()) {
                return
            }

            val rawJson = JSONObject(jsonStr)
            // Clearing happens only after the string parses, so malformed JSON keeps the old
            // rules, while a later failure leaves only the entries read so far.
            restrictiveRules.clear()
            processEventNames.clear()

            val keys = rawJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = rawJson.getJSONObject(key) ?: continue

                val rawParams = value.optJSONObject("restrictive_param")
                val params: MutableMap<String, String> = HashMap()
                val rule = EventRule(key, params)

                if (rawParams != null) {
                    rule.params = Utility.convertJSONObjectToStringMap(rawParams)
                    restrictiveRules.add(rule)
                }

                // Only the presence of process_event_name counts, whether or not the entry has
                // params.
                if (value.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
        } catch (e: Exception) {
            // 规则解析失败时忽略
        } catch (t: Throwable) {
            CrashShield.shield(this, t)
        }
    }

    private class EventRule(val key: String, var params: Map<String, String>)
}
