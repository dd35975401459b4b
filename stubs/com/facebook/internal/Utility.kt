// Stand-in for the Facebook SDK's utility (its SDK needs an app id and sign-in service, not available here):
// no data-processing restriction is set for this user.
// Its JSON conversions work as the SDK's.
package com.facebook.internal

import org.json.JSONArray
import org.json.JSONObject

object Utility {
    /**
     * Always false here, while the SDK checks the data-processing options the app has stored.
     */
    @JvmStatic
    fun isDataProcessingRestricted(): Boolean = false

    @JvmStatic
    fun convertJSONArrayToList(jsonArray: JSONArray): List<String> {
        val list = ArrayList<String>()
        for (i in 0 until jsonArray.length()) {
            list.add(jsonArray.getString(i))
        }
        return list
    }

    @JvmStatic
    fun convertJSONObjectToStringMap(jsonObject: JSONObject): Map<String, String> {
        val map = HashMap<String, String>()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = jsonObject.optString(key)
        }
        return map
    }
}
