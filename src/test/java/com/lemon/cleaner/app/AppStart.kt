/*
 * Walks the app's startup chain under Robolectric. It launches the manifest's launcher activity,
 * then loops: it screenshots the current activity, taps through the policy prompt and any dialog,
 * lets the main looper run, and builds whatever activity was started next. The loop ends when no
 * activity was started, and the names of the visited activities are printed in order.
 */
package com.lemon.cleaner.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as the phone would: the launcher activity of the manifest, through the Application; follows
 * each activity that is started, prints which one shows and writes a screenshot of it to target/screens/.
 * A new user accepts the policy prompt and the virus confirmation on the way. Run: see README.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS) // the user allows notifications
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The activity class comes from the launch intent's component, so the test follows
        // whatever the manifest declares as its launcher.
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        val seen = mutableListOf<String>()
        // Each pass handles one activity; show must run before the taps so that the screenshot
        // captures the page as it first appears.
        while (true) {
            show(activity, seen)
            // a new user reads the policy prompt and agrees
            activity.findViewById<View>(com.lemon.clean.antivirus.luckygo.R.id.btnAgree)?.takeIf { it.isShown }?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // and confirms the dialog that shows (the first-run virus confirmation)
            (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
                ?.filterIsInstance<androidx.fragment.app.DialogFragment>()
                ?.forEach { it.dialog?.findViewById<View>(com.lemon.clean.antivirus.luckygo.R.id.q)?.performClick() }
            // Five seconds of simulated time let delayed main-thread work run before the test
            // checks whether a new activity was started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            // nextStartedActivity consumes the recorded start; when none is left, the chain is
            // over and the loop breaks.
            val next: Intent = shadowOf(context).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        println("Started: " + seen.joinToString(" -> "))
    }

    private fun show(activity: Activity, seen: MutableList<String>) {
        shadowOf(Looper.getMainLooper()).idle()
        val name = activity.javaClass.simpleName
        seen += name
        println("Showing: $name")
        val view = activity.window.decorView
        // The decor view must already be laid out by setup, because createBitmap throws on a zero
        // width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        // Files are numbered by visit order, for example 1-Name.png for the first screen, so an
        // activity that shows again gets a new file.
        File("target/screens/${seen.size}-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
