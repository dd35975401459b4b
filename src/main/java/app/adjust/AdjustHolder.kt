/*
 * Holds one process-wide attribution component, which must be assigned before any read, or the
 * read throws.
 */
package app.adjust

import tracking.AttributionComponent

object AdjustHolder {

    @JvmStatic
    lateinit var component: AttributionComponent


}
