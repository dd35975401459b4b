/*
 * Forwards a tapped grid cell to the dialog's listener after casting the adapter item to GridItem;
 * nothing happens if no listener is set.
 */
package com.lemon.cleaner.app.dialog

import android.view.View
import android.widget.AdapterView

import app.model.GridItem

class ItemClickListener(private val dialog: PagedGridDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = adapterView.adapter.getItem(position) as GridItem
        dialog.listener?.onAppSelected(item)
    }
}
