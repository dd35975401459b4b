/*
 * Runnable that runs one UI step on PhotoCompressActivity, chosen by actionId, so callbacks can
 * post the same object with a delay or onto the UI thread.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import android.view.View
import binding.AeBinding
import com.lemon.cleaner.app.fc.ui.photo.PhotoCompressActivity

class ActionRunnable(val activity: PhotoCompressActivity, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                // Code 0 hides the loading view and redraws the list.
                val binding = activity.binding as AeBinding?
                binding!!.loadingView.visibility = View.INVISIBLE
                val adapter = activity.adapter
                adapter!!.notifyDataSetChanged()
            }
            1 -> activity.showScanResult()
            2 -> activity.showScanResult()
            else -> activity.finish()
        }
    }

}
