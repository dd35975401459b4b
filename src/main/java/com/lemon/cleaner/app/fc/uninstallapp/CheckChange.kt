/*
 * Suspends until the view model reaches a Loaded state, then publishes only that state's selected
 * apps to appList.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import kotlinx.coroutines.flow.first

suspend fun checkChange(context: UninstallViewModel) {
    val state = context.uiState.first { it is ScanState.Loaded } as ScanState.Loaded
    context.appList.value = state.apps.filter {
        it.selected
    }
}
