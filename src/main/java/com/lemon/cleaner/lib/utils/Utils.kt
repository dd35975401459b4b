/*
 * Exposes one build-wide constant, variant, fixed at 0 and readable from Java as a static field.
 */
package com.lemon.cleaner.lib.utils

object Utils {
    /** The flavour this build was made as: 0, the default flavour (DefaultFlavorProvider). */
    @JvmField
    val variant: Int = 0
}
