/*
 * Field-less value type: any two instances are equal, hash to 0 and print the same fixed text.
 */
package customupdate

class CustomUpdateLocalizedText {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomUpdateLocalizedText) return false
        return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "CustomUpdateLocalizedText(default=null, localizations=null)"
}
