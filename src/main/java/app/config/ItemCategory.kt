/*
 * Groups FileItem children under a name with a visibility flag, and serialises itself by nesting
 * each child's JSON in an array.
 */
package app.config

import com.lemon.cleaner.app.StringDecoder
import org.json.JSONArray
import org.json.JSONObject

data class ItemCategory(
    val name: String,
    val children: ArrayList<FileItem>,
    val visible: Boolean
) : IntConfig(1) {
    /**
     * Mutable selection mark that equals, hashCode and toJson all ignore, so selecting a category
     * never changes its identity in sets or maps.
     */
    var selected = false

    fun toJson(): JSONObject {
        val json = JSONObject()
        // A failure inside is swallowed, and the partly filled object is still returned.
        runCatching {
            json.put(StringDecoder.decode("", ""), name)
            json.put(StringDecoder.decode("", ""), visible)
            val arr = JSONArray()
            for (i in children) {
                arr.put(i.toJson())
            }
            json.put(StringDecoder.decode("", ""), arr)
        }
        return json
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ItemCategory -> false
            name != other.name -> false
            visible != other.visible -> false
            children != other.children -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }

    override fun toString(): String = toJson().toString()
}
