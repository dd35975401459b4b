package annotations

/** Marks a value that may be null. */
@Retention(AnnotationRetention.BINARY)
annotation class Nullable2
