// Stand-in for the attribution SDK (Adjust; not available here): it starts nothing and reports no attribution.
package tracking

import android.content.Context

object AttributionComponent {
    fun init(context: Context, appToken: String, listener: AttributionListener) {}

    fun interface AttributionListener {
        fun onAttributionChanged(network: String?)
    }
}
