/*
 * Callback from the push SDK that writes each outcome to the log.
 */
package androidx.core.content

import com.dashi.sirius.android.api.PushEvent
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger
import org.json.JSONObject

/** The app's callback of the sirius SDK (kind 13): results and errors are logged. */
class h_2(private val kind: Int) : PushEvent {
    override fun onSuccess(json: JSONObject) {
        // The payload is logged as its JSON text.
        Logger.log(StringDecoder.decode("", ""), json.toString())
    }

    override fun onError(code: Int, message: String) {
        // The code and message are joined by a comma, so code 404 with "not found" logs "404,not
        // found".
        Logger.log(StringDecoder.decode("", ""), "$code,$message")
    }
}
