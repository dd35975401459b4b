/*
 * Exposes the Logger object under the field a, for callers that read it from here.
 */
package tb

import com.lemon.cleaner.lib.log.Logger

/** The logger: [a] is [Logger]. */
object b_2 {
    @JvmField
    val a = Logger
}
