/*
 * Checks the first run from the launcher. Before the tap, the splash page must show the agree
 * button and start nothing. After the tap and twenty simulated seconds, the agreement flag must be
 * stored in the default file, the home page must have been started and the splash page must be
 * finishing.
 */
package com.lemon.cleaner.app

import android.app.Activity
import android.os.Looper
import binding.AyBinding
import com.lemon.cleaner.app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.FileStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** The launcher page shows the policy prompt to a new user (who allows notifications), and once agreed goes on to the home page. */
    @Test
    fun launcherAcceptsPolicyAndOpensHome() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get() as SplashActivity
        shadowOf(Looper.getMainLooper()).idle()
        val binding = splash.binding as AyBinding
        assertTrue(binding.btnAgree.isShown)
        // Null here shows that the splash page waits for the agreement before it leaves.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        binding.btnAgree.performClick()
        // Twenty seconds of simulated time cover any delayed start the splash page schedules after
        // the agreement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

        // The key must match the one the app writes; a mismatch reads the false default and the
        // test fails.
        assertTrue(FileStore.getBoolean("key_user_is_agree_policy_and_terms", null, false))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
