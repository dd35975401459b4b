/*
 * Routes a click by pick: 0 dismisses a dialog and logs an analytics event, 1 forwards to the
 * uninstall activity, and any other value toggles a sort row.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import app.adjust.Analytics
import android.view.View
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog

class ClickHandler(
    private val owner: Any,
    private val pick: Int,
) : View.OnClickListener {

    override fun onClick(p1: View?) { when (pick) {
        0 -> {
            (owner as CommonDialog).dismissAllowingStateLoss()
            Analytics.getInstance().logEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
            )
        }
        1 -> {
            (owner as UninstallAppActivity).onClick()
        }
        else -> {
            // A first tap on a collapsed row only expands it, and later taps flip its checked
            // flag; either way the selection callback runs before the row is redrawn.
            val filledViewHolder = owner as ItemViewHolder
            if (!filledViewHolder.expanded) {
                filledViewHolder.expanded = true
            } else {
                filledViewHolder.checked = !filledViewHolder.checked
            }
            filledViewHolder.onSelected(filledViewHolder)
            filledViewHolder.refreshView()
        }
    } }
}
