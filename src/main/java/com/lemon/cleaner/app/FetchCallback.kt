/*
 * Stores the current time under a fixed key only on success, so a failed fetch leaves the last
 * stored time in place.
 */
package com.lemon.cleaner.app

import storage.FileStore

/** Told when a remote config fetch completes: a successful fetch starts the quiet period of the loader. */
class FetchCallback {
    fun onFetched(success: Boolean) {
        if (success) {
            FileStore.putLong("key_last_get_data_from_service_time", "__global_config__", System.currentTimeMillis())
        }
    }
}
