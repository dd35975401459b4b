/*
 * Keeps the last toast so that each show cancels it before making a new short toast from the
 * application context, and toasts do not queue up.
 */
package com.lemon.cleaner.lib.utils

import android.widget.Toast

/** Short toasts; a new one replaces the one still showing. */
object ToastUtils {
    @JvmField
    var toast: Toast? = null

    @JvmStatic
    fun show(text: String?) {
        toast?.cancel()
        val shown = Toast.makeText(AppContext.context, text, Toast.LENGTH_SHORT)
        toast = shown
        shown.show()
    }
}
