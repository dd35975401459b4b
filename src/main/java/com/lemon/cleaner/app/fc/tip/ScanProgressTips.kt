/*
 * Reports scan time every ten seconds under tipsType. start launches a loop in the owner's
 * lifecycle scope, so the loop ends when the owner is destroyed, and cancelJob ends it sooner.
 */
package com.lemon.cleaner.app.fc.tip

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.adjust.Analytics
import com.lemon.cleaner.app.clean.ui.BasePermissionActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Follows a page's scan while it runs: every [TIP_INTERVAL] of scanning is reported under the page's key
 * ([tipsType]) with the seconds gone, until the scan ends ([cancelJob]) or the page goes.
 */
class ScanProgressTips @JvmOverloads constructor(
    private val owner: LifecycleOwner,
    private val tipsType: String = (owner as? BasePermissionActivity<*>)?.getPageKey() ?: "",
) {
    private var job: Job? = null

    fun start() {
        // A second start cancels the first loop, so only one loop reports and the count starts
        // again from zero.
        job?.cancel()
        job = owner.lifecycleScope.launch {
            var seconds = 0L
            while (isActive) {
                delay(TIP_INTERVAL)
                // TIP_INTERVAL / 1000 is 10, so the reports carry 10, 20, 30 and so on. The first
                // report comes only after a full interval.
                seconds += TIP_INTERVAL / 1000
                Analytics.getInstance().logEvent(tipsType, seconds.toString())
            }
        }
    }

    fun cancelJob() {
        job?.cancel()
        job = null
    }

    private companion object {
        const val TIP_INTERVAL = 10_000L
    }
}
