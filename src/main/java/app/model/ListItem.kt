/*
 * HeaderItem implements it, returning 1 for its header rows.
 */
package app.model

/** A row of the device info list; [typeCode] picks its row layout. */
interface ListItem {
    fun typeCode(): Int
}
