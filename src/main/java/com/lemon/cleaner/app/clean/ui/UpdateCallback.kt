/*
 * Serves as a one-argument callback for the clean page, with its action fixed by the type value
 * given at construction. Every branch returns Unit, whatever the argument.
 */
package com.lemon.cleaner.app.clean.ui

import com.qihoo.cleandroid.sdk.utils.FormatUtils

import binding.A6Binding

// type 0 shows the size, 1 notifies the handler, any other value refreshes the selection
class UpdateCallback(private val activity: CleanActivity, private val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                // The cast throws if the value is not a Long. A zero or negative size leaves the
                // header text unchanged.
                val longValue = value as Long
                if (longValue > 0L) {
                    val formatSizeSource = FormatUtils.getFormatSizeSource(longValue)
                    (activity.binding!! as A6Binding).header.sizeText.setText(formatSizeSource[0])
                    (activity.binding!! as A6Binding).header.unitText.setText(formatSizeSource[1])
                }
            }
            1 -> {
                // The safe call means that with no handler, nothing is sent.
                activity.handler?.sendEmptyMessage(16)
            }
            else -> {
                activity.updateCleanButton()
                activity.treeView!!.refresh()
            }
        }
        return Unit
    }
}
