package com.lemon.cleaner.app.tool

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Maps a position in the concatenated list to the child adapter holding it and the position inside that adapter.
 */
fun ConcatAdapter.findAdapterAndPosition(position: Int): Pair<RecyclerView.Adapter<out RecyclerView.ViewHolder>, Int>? {
    var adapterStartPosition = 0
    adapters.forEach { adapter ->
        if (position < adapterStartPosition + adapter.itemCount) {
            val positionInAdapter = position - adapterStartPosition
            return if (positionInAdapter >= 0) {
                adapter to position - adapterStartPosition
            } else {
                null
            }
        }
        adapterStartPosition += adapter.itemCount
    }
    return null
}
