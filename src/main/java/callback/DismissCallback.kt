/*
 * A single-method interface, so a Kotlin lambda can stand in for it.
 */
package callback

/** Told when a dialog or a loading screen goes away. */
fun interface DismissCallback {
    fun onDismiss()
}
