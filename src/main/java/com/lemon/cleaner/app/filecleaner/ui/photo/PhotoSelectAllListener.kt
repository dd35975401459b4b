package com.lemon.cleaner.app.filecleaner.ui.photo

import android.widget.CompoundButton

import com.lemon.clean.antivirus.luckygo.R

class PhotoSelectAllListener(
    val owner: SimilarPhotoActivity,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                if (buttonView.isPressed) {
                    owner.similarService!!.selectAll(
                        owner.category!!, !owner.category!!.isSelectAllDirty
                    )
                }
            }
            else -> {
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
