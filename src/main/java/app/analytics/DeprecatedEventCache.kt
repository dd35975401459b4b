/*
 * Keeps deprecated Facebook app-event names and per-event deprecated parameter lists parsed from
 * the app's fetched restrictive-data setting, and strips deprecated events from a batch.
 * loadDeprecatedEvents fills the name set that removeDeprecatedEvents checks, and
 * removeDeprecatedEvents does nothing while enabled is false. Both methods return early when
 * CrashShield reports them shielded. removeDeprecatedEvents hands any Throwable to
 * CrashShield.shield, while loadDeprecatedEvents drops Exceptions and hands only other Throwables
 * to it.
 */
package app.analytics

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import app.retention.CrashShield
import instrument.CrashShielded
import org.json.JSONObject

@CrashShielded
object DeprecatedEventCache {

    private var enabled = false
    private val deprecatedEvents = ArrayList<DeprecatedParam>()
    private val deprecatedEventNames = HashSet<String>()
    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (CrashShield.isShielded(DeprecatedEventCache::class.java)) return
        try {
            if (!enabled) {
                return
            }
            val iter = events.iterator()
            // Removes through the iterator so the list can shrink while it is walked; events match
            // by exact name.
            while (iter.hasNext()) {
                val event = iter.next()
                if (deprecatedEventNames.contains(event.name)) {
                    iter.remove()
                }
            }
        } catch (e: Throwable) {
            CrashShield.shield(DeprecatedEventCache::class.java, e)
        }
    }

    /**
     * Synchronized, so two loads can't run at once; removeDeprecatedEvents doesn't take this lock.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShield.isShielded(this)) return
        try {
            // A null settings result returns early and leaves the cached data as it was.
            val settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            val jsonString = settings.restrictiveDataSetting
            if (jsonString != null && jsonString.isNotEmpty()) {
                val jsonRoot = JSONObject(jsonString)
                deprecatedEvents.clear()
                val iter = jsonRoot.keys()
                while (iter.hasNext()) {
                    val eventName = iter.next()
                    val jsonObject = jsonRoot.getJSONObject(eventName)
                    if (jsonObject != null) {
                        // Each top-level key is an event name. A flagged event goes to the name
                        // set; otherwise its deprecated_param array, or an empty list if the array
                        // is missing, is kept as a DeprecatedParam.
                        if (jsonObject.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(eventName)
                        } else {
                            val array = jsonObject.optJSONArray("deprecated_param")
                            val deprecatedParamNames = ArrayList<String>()
                            val deprecatedParam =
                                DeprecatedParam(eventName, deprecatedParamNames)
                            if (array != null) {
                                val names = Utility.convertJSONArrayToList(array)
                                deprecatedParam.deprecatedParamNames = names
                            }
                            deprecatedEvents.add(deprecatedParam)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashShield.shield(this, e)
        }
    }

    class DeprecatedParam(
        val eventName: String,
        deprecatedParamNames: ArrayList<String>,
    ) {
        var deprecatedParamNames: List<String> = deprecatedParamNames
    }


}
