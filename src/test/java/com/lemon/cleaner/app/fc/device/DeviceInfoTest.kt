/*
 * Opens the device info page under a fixed screen configuration with one fake sensor, then
 * flattens the page's view tree to its texts to check what it lists. The page class is not named
 * here: it is read from the intent ActivityIntentFactory builds, and the activity is built from
 * that intent. The checks rest on the order of the flattened texts, where a sensor's name is
 * followed directly by the text saying whether the device has it.
 */
package com.lemon.cleaner.app.fc.device

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.fc.flavor.ActivityIntentFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * The qualifiers fix the screen at 360x640 dp at xxhdpi, three pixels per dp, so the page should
 * report 360*3 x 640*3 = 1080x1920.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class DeviceInfoTest {
    /** The device info page lists the screen's resolution and, for each sensor type, whether the device has it. */
    @Test
    fun listsResolutionAndSensors() {
        val app = RuntimeEnvironment.getApplication()
        // Only the accelerometer is added, so the gyroscope serves as the missing sensor.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val intent = ActivityIntentFactory(2)(app, "", "")
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // Three seconds of looper time let the page's posted or delayed loading fill its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val rows = texts(page.window.decorView)
        assertTrue(rows.toString(), "1080x1920" in rows)
        val has = page.getString(R.string.dj)
        val lacks = page.getString(R.string.dm)
        val accelerometer = rows.indexOf(page.getString(R.string.device_sensor_accelerometer))
        val gyroscope = rows.indexOf(page.getString(R.string.device_sensor_gyroscope))
        // The status must be the very next text after the label; anything laid out between them
        // fails this check.
        assertTrue(rows.toString(), accelerometer >= 0 && rows[accelerometer + 1] == has)
        assertTrue(rows.toString(), gyroscope >= 0 && rows[gyroscope + 1] == lacks)
    }

    /**
     * Walks the tree depth-first and yields texts in child order; views that are neither TextView
     * nor ViewGroup, such as images, add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
