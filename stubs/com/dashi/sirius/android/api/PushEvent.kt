// Stand-in for the sirius SDK (not available here): its callback of results and errors.
package com.dashi.sirius.android.api

import org.json.JSONObject

interface PushEvent {
    fun onSuccess(json: JSONObject)
    fun onError(code: Int, message: String)
}
