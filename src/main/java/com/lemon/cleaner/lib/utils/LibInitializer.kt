/*
 * Registers one set of activity lifecycle callbacks that keep the shared activity list and the
 * started-activity count. Call it once, before any activity is created, or activities go missing
 * from the list and the count is off.
 */
package com.lemon.cleaner.lib.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object LibInitializer {
    /** Keeps [ActivityStack] and [BackgroundState] up to date for the whole application. */
    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Added at creation, so the list stays in creation order.
                ActivityStack.activities.add(WeakReference(activity))
            }

            override fun onActivityStarted(activity: Activity) {
                // Started and stopped come in pairs for each activity, so the count returns to 0
                // once every activity is stopped.
                BackgroundState.count++
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                BackgroundState.count--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // Also drops references whose activities were already collected, so stale entries
                // do not pile up.
                ActivityStack.activities.removeAll { it.get() == null || it.get() === activity }
            }
        })
    }
}
