/*
 * Applies check-box changes on photo screens, with the constructor's mode choosing which activity
 * the owner is cast to. Mode 0 treats the box as select-all over PhotoRecyclerActivity's
 * scanResult. Mode 1 toggles the record at the current index. Other modes toggle the current
 * similar-photo item through similarService. Each cast is unchecked, so a mode paired with the
 * wrong activity throws ClassCastException. Selection changes only when buttonView.isPressed, so
 * programmatic setChecked calls leave it alone.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import android.widget.CompoundButton

import androidx.media3.common.v0_2

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.fc.ui.photo.PhotoRecyclerActivity

import app.adjust.Analytics

class PhotoItemCheckListener(
    val owner: PhotoBaseActivity<*, *>,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val base = owner as PhotoRecyclerActivity
                // The label is set on every change, pressed or not, before the isPressed check.
                base.countText?.setText(if (isChecked) R.string.jr else R.string.kc)
                if (buttonView.isPressed && base.scanResult != null) {
                    val selected = base.scanResult!!.selectedCount
                    val total = base.scanResult!!.totalCount
                    // Select everything unless everything is already selected
                    val selectAll = selected != total
                    // Example: 3 of 5 selected gives selectAll true, and every non-null record
                    // becomes selected; 5 of 5 gives false, and all are cleared. Null entries are
                    // skipped.
                    for (i in 0 until base.scanResult!!.records!!.size) {
                        val record = base.scanResult!!.records!![i]
                        if (record != null) {
                            record.selected = selectAll
                        }
                    }
                    // These run once after the loop rather than once per record.
                    base.scanResult!!.updateSelection()
                    base.scanResult!!.notifyChanged()
                    v0_2.B(
                        if (isChecked) "" else "",
                        if (isChecked) "" else "",
                        Analytics.getInstance(),
                        base.source
                    )
                }
            }
            1 -> {
                val base = owner as com.lemon.cleaner.app.fc.ui.photo.PhotoPreviewActivity
                if (buttonView.isPressed && base.records != null) {
                    // getOrNull returns null for an out-of-range index, so nothing changes then.
                    val record = base.records!!.getOrNull(base.currentIndex)
                    record?.let {
                        val manager = base.selectionManager!!
                        // The record's own flag is flipped and isChecked is ignored.
                        it.selected = !it.selected
                        manager.updateSelection()
                        manager.notifyChanged()
                    }
                }
            }
            else -> {
                // This casts to the PhotoPreviewActivity in this package, while mode 1 casts to
                // the one in the fc package.
                val base = owner as PhotoPreviewActivity
                if (buttonView.isPressed) {
                    // Unlike mode 1, this indexes directly, so currentIndex must be inside
                    // itemList.
                    val photoSimilarItemInfo = base.itemList!![base.currentIndex]
                    base.similarService!!.selectItem(
                        photoSimilarItemInfo,
                        !photoSimilarItemInfo.isSelected
                    )
                }
            }
        }
    }
}
