package annotations

/** Marks a value that is never null. */
@Retention(AnnotationRetention.BINARY)
annotation class NonNull2
