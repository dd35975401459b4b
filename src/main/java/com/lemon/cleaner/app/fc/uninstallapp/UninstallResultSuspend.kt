/*
 * On the IO dispatcher, stores the total storage size in start and the used size, total minus
 * available, in duration.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import com.lemon.cleaner.lib.utils.StorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun uninstallResultSuspend(start: Ref.LongRef, duration: Ref.LongRef) {
    withContext(Dispatchers.IO) {
        val total = StorageUtils.getTotalSize()
        val available = StorageUtils.getAvailableSize()
        start.element = total
        duration.element = total - available
    }
}
