/*
 * The initial and empty states carry no data and, as plain classes, compare by identity, so two
 * instances are never equal.
 */
package app.ui

import app.config.AppGroup
import app.config.IntConfig

/** What the permission detail page shows. */
sealed class DetailState {
    class DetailInitialState : DetailState()

    class DetailEmptyState : DetailState()

    /** [pair]: the app and its permission categories. */
    class DetailLoadedState(val pair: Pair<AppGroup, List<IntConfig>>) : DetailState()
}
