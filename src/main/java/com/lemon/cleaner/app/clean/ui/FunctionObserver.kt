/*
 * Wraps a plain function as a LiveData Observer whose identity is the wrapped function, so two
 * wrappers of one function act as the same observer.
 */
package com.lemon.cleaner.app.clean.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter and delegates to an equal
     * function.
     */
    override fun equals(other: Any?): Boolean {
        val result: Boolean
        if (other is Observer<*> && other is FunctionAdapter) {
            result = this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            result = false
        }

        return result
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
