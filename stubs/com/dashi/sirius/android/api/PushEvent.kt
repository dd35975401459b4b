// Stand-in for the com.dashi.sirius SDK's result listener (com.dashi.sirius.android.api).
package com.dashi.sirius.android.api

import org.json.JSONObject

interface PushEvent {
    fun onSuccess(json: JSONObject)

    fun onError(code: Int, message: String)
}
