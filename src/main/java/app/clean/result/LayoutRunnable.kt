/*
 * Runnable posted by TrashCleanFragment. Action 0 passes the view model's current totalSize and
 * the item's finished flag to updateTotal. Any other action relayouts the recycler view and
 * reposts the item after 300 ms.
 */
package app.clean.result

import binding.AhBinding
import viewmodel.TrashCleanViewModel

internal class LayoutRunnable(private val owner: TrashCleanFragment, private val item: TrashCleanFragment.ItemRemoveRunnable, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val finished = item.finished
                val totalSize = (owner.activity!!.model!! as TrashCleanViewModel).totalSize.value!!
                owner.updateTotal(totalSize, finished)
            }
            else -> {
                (owner.activity!!.binding!! as AhBinding).recyclerView.requestLayout()
                owner.handler!!.postDelayed(item, 300)
            }
        }
    }
}
