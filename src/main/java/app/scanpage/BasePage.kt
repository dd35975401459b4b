/*
 * Adds nothing to ActivityPage; each concrete page shown extends this class instead of
 * ActivityPage directly.
 */
package app.scanpage

import android.app.Activity

abstract class BasePage(activity: Activity) :
    ActivityPage(activity)
