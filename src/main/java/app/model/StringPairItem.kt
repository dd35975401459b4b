/*
 * Holds one key and value list row, with type code 2.
 */
package app.model

data class StringPairItem(
    val key: String,
    val value: String,
    val level: Int = 0,
) : ListItem {
    override fun typeCode(): Int = 2
}
