/*
 * Pair of optional media entries compared by value.
 */
package customupdate

class CustomUpdateMedia {
    @JvmField
    val gif: CustomUpdateMediaInfo? = null

    @JvmField
    val video: CustomUpdateMediaInfo? = null

    /**
     * 31-multiplier combination; with both entries null it yields 0. This matches equals, which
     * compares gif then video.
     */
    override fun hashCode(): Int {
        var result = gif?.hashCode() ?: 0
        result = 31 * result + (video?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomUpdateMedia) return false
        if (gif != other.gif) return false
        if (video != other.video) return false
        return true
    }

    override fun toString(): String = "CustomUpdateMedia(gif=" + gif + ", video=" + video + ")"
}
