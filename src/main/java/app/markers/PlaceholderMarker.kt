/*
 * Declares an empty class with no members or behavior.
 */
package app.markers

class PlaceholderMarker
