// Stand-in for the analytics service (not available here): events and user properties go to the log.
package tracking

import android.content.Context
import android.util.Log

class EventReporter(context: Context) {
    fun report(category: String, action: String, labels: List<String?>) {
        Log.d("EventReporter", "$category $action $labels")
    }

    fun setProperty(name: String, value: String?) {
        Log.d("EventReporter", "$name=$value")
    }
}
