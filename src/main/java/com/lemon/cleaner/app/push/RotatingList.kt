/*
 * Keeps a list of channel names and hands out iterators that start at the remembered index and
 * wrap around to the front. update copies in a new list only when its content differs, then points
 * the index at the given current name, or at 0. Each iterator works on its own rotated list, so
 * later updates do not affect it.
 */
package com.lemon.cleaner.app.push

import androidx.media3.common.v0_2
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger

object RotatingList : Iterable<String> {
    var items: List<String> = emptyList()

    var index = 0

    fun update(
        current: String,
        list: ArrayList<String>,
    ) {
        if (items != list) {
            Logger.channel.info(
                v0_2.q("", "", Logger.channel)
                    .append(StringDecoder.decode("", "")).append(list.joinToString())
                    .append(StringDecoder.decode("", "")).append(current).toString(),
            )
            items = list.let {
                ArrayList(it)
            }
            // Example: for items [a, b, c], current c gives index 2, and a name not in the list
            // gives 0.
            index = items.indexOf(current).takeIf { it >= 0 } ?: 0
        }
    }

    override fun iterator(): Iterator<String> = if (items.isEmpty()) {
        RotatingIterator(emptyList())
    } else {
        // The modulo keeps any index in range. Index 4 over three items gives mod 1, so [a, b, c]
        // iterates as b, c, a.
        val mod = index % items.size
        val left = items.subList(0, mod)
        val right = items.subList(mod, items.size)

        RotatingIterator(right + left)
    }

    class RotatingIterator(private val source: List<String>) : Iterator<String> {
        private var position: Int = 0

        override fun hasNext(): Boolean {
            val size = source.size
            return position in 0 until size
        }

        /**
         * Calling this after hasNext returns false throws IndexOutOfBoundsException from the list.
         */
        override fun next(): String = source[position++]
    }
}
