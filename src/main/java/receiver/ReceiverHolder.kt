/*
 * Holds one receiver in a lateinit field; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package receiver

import android.content.BroadcastReceiver

/** Keeps the application's registered receiver of notification actions. */
object ReceiverHolder {
    lateinit var receiver: BroadcastReceiver
}
