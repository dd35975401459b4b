/*
 * Models the app list's progress as idle, loading, scanning with counts, or loaded with apps,
 * sizes and the active sort.
 */
package com.lemon.cleaner.app.fc.uninstallapp

abstract class ScanState {

    fun hasContent(): Boolean = this is Loaded || this is Scanning

    class Scanning(val scanned: Long, val total: Long) : ScanState()

    data object Idle : ScanState()

    data object Loading : ScanState()

    class Loaded(
        val apps: List<AppInfo>,
        val totalSize: Long,
        val selectedSize: Long,
        val sort: UninstallState,
    ) : ScanState()
}
