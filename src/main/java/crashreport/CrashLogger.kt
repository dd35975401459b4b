/*
 * Forwards a throwable and its text form to Logger.error; a null throwable also passes a null
 * message.
 */
package crashreport

import com.lemon.cleaner.lib.log.Logger

object CrashLogger {
    @JvmStatic
    fun log(throwable: Throwable?) {
        Logger.error(throwable, throwable?.toString())
    }
}
