/*
 * Shows the first N item bindings and makes the rest INVISIBLE, so hidden items keep their layout
 * space.
 */
package com.lemon.cleaner.app.cusview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

class ItemVisibilityLayout<BINDING : ViewBinding>(context: Context) :
    LinearLayout(context, null, 0) {

    @JvmField
    val items = ArrayList<BINDING>()
    var itemCount = 3

    /**
     * Loops to itemCount, not items.size, so items needs at least that many entries; with
     * itemCount 3 and size 2, item 2 is hidden.
     */
    fun setItemSize(size: Int) { //控制显示个数
        (0 until itemCount).forEach {
            val cell = items[it]
            if (it < size) {
                cell.root.visibility = View.VISIBLE
            } else {
                cell.root.visibility = View.INVISIBLE
            }
        }
    }

}
