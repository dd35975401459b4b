/*
 * Declares an internal singleton with no members, state or behavior.
 */
package app.datetime

internal object Bootstrap {
}
