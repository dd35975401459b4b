// Stand-in for the sirius SDK (not available here): its configuration and builder, under the names the app calls.
package com.dashi.sirius.android.api

import android.content.Context

class c_2(builder: b_2) {
    @JvmField val a: Context? = builder.a
    @JvmField val b: String? = builder.b
    @JvmField val c: String? = builder.c

    class b_2 {
        @JvmField var a: Context? = null
        @JvmField var b: String? = null
        @JvmField var c: String? = null
        @JvmField var d: String? = null
        @JvmField var e: String? = null
        @JvmField var f: Int = 0
        @JvmField var g: Boolean = false
        @JvmField var h: PushEvent? = null
    }
}
