package com.lemon.cleaner.app.filecleaner.ui.photo

import android.view.View
import binding.AeBinding

class ActionRunnable(val activity: PhotoCleanActivity, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                val binding = activity.binding as AeBinding?
                binding!!.loadingView.visibility = View.INVISIBLE
                val adapter = activity.adapter
                adapter!!.notifyDataSetChanged()
            }
            1 -> PhotoCleanActivity.showScanResult(activity)
            2 -> PhotoCleanActivity.showScanResult(activity)
            else -> activity.finish()
        }
    }

}
