package android.support.v4.media

/** The app's outlined string helpers that the shrinker moved here. */
object h_2 {
    @JvmStatic
    fun d(value: Long, suffix: String): String = value.toString() + suffix
}
