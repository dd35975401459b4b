/*
 * Click listener for a virus list row's buttons. It forwards the row's item to the adapter's
 * listener.
 */
package app.adapters

import android.view.View
import com.lemon.cleaner.app.fc.model.data.fc11.BaseVirusItem

/** The buttons of a virus list row: [kind] 0 asks what to do with the app (ignore or trust), 1 uninstalls it. */
class ItemActionListener(
    private val adapter: ScanResultAdapter,
    private val item: BaseVirusItem,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind other than 0 leads to the uninstall callback. With no listener set, a click
        // does nothing.
        when (kind) {
            0 -> adapter.listener?.onItemFound(item)
            else -> adapter.listener?.onItemRemoved(item)
        }
    }
}
