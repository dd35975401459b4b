package annotations

/** Marks code that reaches the platform through reflection. */
@Retention(AnnotationRetention.BINARY)
annotation class Reflective
