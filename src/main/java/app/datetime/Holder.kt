/*
 * Declares an empty internal singleton whose only feature is the ClassRetention annotation.
 */
package app.datetime

import app.retention.ClassRetention

@ClassRetention
internal object Holder {
}
