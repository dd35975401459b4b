/*
 * Field-less type whose instances all compare equal, hash to 0 and print one fixed string.
 */
package customupdate

class CustomUpdateMediaInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomUpdateMediaInfo) return false
        return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "CustomUpdateMediaInfo(url=null)"
}
