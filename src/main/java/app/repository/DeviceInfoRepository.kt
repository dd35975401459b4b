/*
 * Gives the device info page sensor names, labels that fall back to a given text, and used/total
 * sizes as text.
 */
package app.repository

import android.content.Context
import android.hardware.Sensor
import android.text.format.Formatter
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.AppContext

/** Labels, sizes and the sensors the device info page lists. */
class DeviceInfoRepository {
    val tag: String = DeviceInfoRepository::class.java.simpleName

    /** The sensor types the page checks for, each with the string that names it. */
    val sensorTypes: Lazy<LinkedHashMap<Int, Int>> = lazy {
        // A LinkedHashMap keeps insertion order, so the sensors are listed as written; the map is
        // built on the first read of value.
        linkedMapOf(
            Sensor.TYPE_ACCELEROMETER to R.string.device_sensor_accelerometer,
            Sensor.TYPE_GYROSCOPE to R.string.device_sensor_gyroscope,
            Sensor.TYPE_MAGNETIC_FIELD to R.string.device_sensor_magnetic_field,
            Sensor.TYPE_LIGHT to R.string.device_sensor_light,
            Sensor.TYPE_PROXIMITY to R.string.device_sensor_proximity,
            Sensor.TYPE_GRAVITY to R.string.device_sensor_gravity,
        )
    }

    /** The string [resId], or [fallback] when it is empty or missing. */
    fun getLabel(context: Context, resId: Int, fallback: String): String {
        // runCatching turns a missing resource into null, so a missing string and an empty one
        // both return fallback.
        val label = runCatching { context.getString(resId) }.getOrNull()
        return if (label.isNullOrEmpty()) fallback else label
    }

    /** [used] of [total] bytes, as text. */
    fun formatUsage(used: Long, total: Long): String {
        val context = AppContext.get()
        // Each side is formatted on its own, so 1500000 of 4000000000 bytes reads roughly as 1.5
        // MB/4.0 GB.
        return Formatter.formatFileSize(context, used) + "/" + Formatter.formatFileSize(context, total)
    }
}
