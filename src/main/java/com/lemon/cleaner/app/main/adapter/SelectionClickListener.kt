/*
 * Click handler for RepeatFileAdapter rows. The constructor's type decides what the clicked view's
 * tag holds and how selection is toggled. Every branch then calls owner.notifyChanged() and
 * updateSizeText(), which requires the owner's context to be a RepeatFileActivity.
 */
package com.lemon.cleaner.app.main.adapter

import android.view.View
import com.lemon.cleaner.app.clean.ui.RepeatFileActivity

class SelectionClickListener(
    private val owner: RepeatFileAdapter,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // This is an unchecked cast, so the tag must be an ArrayList of RepeatFileItem.
                // Each file is set to the opposite of the view's selected flag, which is not
                // changed here. If v.isSelected is true, every file becomes unselected.
                val files = v!!.tag as ArrayList<RepeatFileItem>
                for (file in files) {
                    file!!.info.isSelected = !v!!.isSelected
                }
                owner.notifyChanged()
                (owner.context as RepeatFileActivity).updateSizeText()
            }

            1 -> {
                var group = v!!.tag as DuplicateFileGroup
                // The view's flag is flipped first, and every item in the group then copies the
                // new value. Null items are skipped by the safe calls.
                v!!.isSelected = !v!!.isSelected
                for (file in group.items) {
                    file?.info?.isSelected = v!!.isSelected
                }
                owner.notifyChanged()
                (owner.context as RepeatFileActivity).updateSizeText()
            }

            else -> {
                var file = v!!.tag as RepeatFileItem
                // A single file flips its own flag, whatever state the view is in.
                file.info.isSelected = !file.info.isSelected
                owner.notifyChanged()
                (owner.context as RepeatFileActivity).updateSizeText()
            }
        }

    }
}
