package app.eventrules

import android.util.Log
import annotation.CrashShielded
import app.retention.CrashShield
import com.facebook.e0_2
import com.facebook.internal.a1_2
import com.facebook.internal.y_2
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

@CrashShielded
object EventRuleManager {
    private val TAG = EventRuleManager::class.java.canonicalName

    private var initialized = false

    private val restrictiveRules = mutableListOf<EventRule>()

    private val processEventNames = CopyOnWriteArraySet<String>()

    fun getMatchedRuleType(eventName: String, paramName: String): String? {
        if (CrashShield.isShielded(this)) {
            return null
        }

        try {
            return try {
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
            val appID = e0_2.b()
            val appSettings = y_2.k(appID, false) ?: return

            val jsonStr = appSettings.o
            if (jsonStr == null || jsonStr.isEmpty()) {
                return
            }

            val rawJson = JSONObject(jsonStr)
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
                    rule.params = a1_2.j(rawParams)
                    restrictiveRules.add(rule)
                }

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
