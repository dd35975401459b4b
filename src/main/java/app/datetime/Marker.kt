/*
 * Declares an internal singleton object with no body, members or state.
 */
package app.datetime

internal object Marker
