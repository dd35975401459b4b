/*
 * Exposes the environment value as a constant field for callers to read.
 */
package cleaner

/** The environment the clean SDK is told at start: the default one. */
object CleanerEnv {
    @JvmField
    val env: String = ""
}
