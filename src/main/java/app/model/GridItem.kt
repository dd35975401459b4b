/*
 * The package and class names default to empty strings, and the label and icon to null, until they
 * are filled. @JvmField exposes each one as a plain field to Java.
 */
package app.model

import android.graphics.drawable.Drawable

/** One app that can receive the share (its activity), shown as a cell of the share grid. */
class GridItem {
    @JvmField
    var label: String? = null
    @JvmField
    var icon: Drawable? = null
    @JvmField
    var packageName: String = ""
    @JvmField
    var className: String = ""
    /** The package is one of ShareHelper.knownPackages; those come first. */
    @JvmField
    var known = false
}
