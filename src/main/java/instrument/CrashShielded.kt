package instrument

/** Marks a class whose members guard themselves with [app.retention.CrashShield]. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class CrashShielded
