package com.lemon.cleaner.app.fc.uninstallapp

import kotlinx.coroutines.flow.first

suspend fun checkChange(context: UninstallViewModel) {
    val state = context.uiState.first { it is UninstallUiState.Result } as UninstallUiState.Result
    context.appList.value = state.items.filter {
        it.selected
    }
}
