// Stand-in for the sirius SDK (not available here): its core starts nothing, so the app goes on without it.
package com.dashi.sirius.android.core

import com.dashi.sirius.android.api.PushEvent
import com.dashi.sirius.android.api.c_2

class k_2 private constructor() {
    fun start(config: c_2, callback: PushEvent) {}

    companion object {
        private val core = k_2()

        @JvmStatic
        fun b(): k_2 = core
    }
}
