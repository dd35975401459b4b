package annotations

/** Marks a member whose results the string decoder produced. */
@Retention(AnnotationRetention.BINARY)
annotation class DecryptedResult
