/*
 * Lists the folder-clean screen states; Found carries the paths to show and Cleaned the count of
 * cleaned folders.
 */
package com.lemon.cleaner.app.filecleaner.folder

sealed class FolderUiState {
    data object Idle : FolderUiState()
    data object Scanning : FolderUiState()
    data object Empty : FolderUiState()
    class Found(val paths: List<String>) : FolderUiState()
    class Cleaned(val count: Int) : FolderUiState()
}
