/*
 * info and parent are lateinit and throw if read before they are set. type starts at 0, which is
 * neither kind of row, and children starts empty.
 */
package app.model

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo

/**
 * A row of the app leftovers list: an app's leftover entry ([type] 1, its parent is itself) or one of its
 * files ([type] 2, under its [parent] entry). An entry lists its files while [expanded].
 */
class TrashGroup {
    lateinit var info: TrashInfo
    var type = 0
    lateinit var parent: TrashGroup
    var children: List<TrashGroup> = emptyList()
    var expanded = false
}
