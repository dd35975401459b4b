/*
 * Empty and ListLoadedState compare by identity, so every new instance counts as a change, while
 * any two ListLoadingState values are equal.
 */
package app.ui

import app.config.AppGroup

/** What the permission manager's app list shows. */
sealed class ListState {
    /** Loading; every loading state is the same state, so showing it again changes nothing. */
    class ListLoadingState : ListState() {
        override fun equals(other: Any?): Boolean = other is ListLoadingState

        /**
         * Hashing by class keeps the hashes of equal loading states equal, as equals requires.
         */
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class Empty : ListState()

    /** [fromCache]: the list was taken from the cache after an app went away, not scanned again. */
    class ListLoadedState(val items: MutableList<AppGroup>, val fromCache: Boolean) : ListState()
}
