/*
 * Submits an empty task to ThreadUtils when the object is first touched, so that the pool starts a
 * thread then.
 */
package warmup

import com.lemon.cleaner.lib.utils.ThreadUtils

/** Started once with the application: warms the background pool up before the first screen needs it. */
object WarmUp {
    init {
        ThreadUtils.execute {}
    }
}
