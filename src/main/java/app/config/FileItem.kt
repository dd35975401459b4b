/*
 * Describes one file entry (label, path, size, description, hidden flag) and converts it to a JSON
 * object whose keys come from StringDecoder.decode. toString returns that JSON as text.
 */
package app.config

import com.lemon.cleaner.app.StringDecoder
import org.json.JSONObject

data class FileItem(
    val label: CharSequence,
    val path: String,
    val size: Int,
    val description: CharSequence,
    val hidden: Boolean
) : IntConfig(2) {
    /**
     * Mutable and left out of equals and hashCode, so changing it does not disturb an item already
     * stored in a hashed collection.
     */
    var state = 0x2

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + size
        result = 31 * result + description.hashCode()
        result = 31 * result + hidden.hashCode()
        return result
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        // runCatching discards a failed put, and the fields after it stay unwritten.
        runCatching {
            json.put(StringDecoder.decode("", ""), label)
            json.put(StringDecoder.decode("", ""), path)
            json.put(StringDecoder.decode("", ""), size)
            json.put(StringDecoder.decode("", ""), description)
            json.put(StringDecoder.decode("", ""), hidden)
        }
        return json
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileItem) return false

        if (label != other.label) return false
        if (path != other.path) return false
        if (size != other.size) return false
        if (description != other.description) return false
        if (hidden != other.hidden) return false

        return true
    }

    override fun toString(): String = toJson().toString()
}
