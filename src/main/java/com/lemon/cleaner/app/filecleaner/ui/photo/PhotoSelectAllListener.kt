/*
 * Drives select-all check boxes on PhotoListActivity through similarService.selectAll for the
 * owner's category. Mode 0 toggles on isSelectAllDirty. Other modes toggle on isSelectAll and also
 * relabel countText.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import android.widget.CompoundButton

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.fc.ui.photo.PhotoListActivity

class PhotoSelectAllListener(
    val owner: PhotoListActivity,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                if (buttonView.isPressed) {
                    // Passing the negated flag makes each press toggle from the category's stored
                    // state, not from isChecked.
                    owner.similarService!!.selectAll(
                        owner.category!!, !owner.category!!.isSelectAllDirty
                    )
                }
            }
            else -> {
                // The label follows isChecked even when the change is programmatic.
                owner.countText?.setText(if (isChecked) R.string.jr else R.string.kc)
                if (buttonView.isPressed) {
                    owner.similarService!!.selectAll(
                        owner.category!!, !owner.category!!.isSelectAll
                    )
                }
            }
        }
    }
}
