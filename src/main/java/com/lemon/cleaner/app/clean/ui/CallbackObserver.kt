/*
 * Wraps a function as a LiveData Observer that passes each value to it; equality and hash follow
 * the wrapped function, so two wrappers of one function match.
 */
package com.lemon.cleaner.app.clean.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that wraps a function and compares equal by that function
internal class CallbackObserver<T>(private val action: (T) -> Unit) : Observer<T>,
	FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> {
		return action
	}

	override fun onChanged(value: T) {
		action.invoke(value)
	}

	override fun equals(other: Any?): Boolean {
		if (other !is Observer<*>) {
			return false
		}
		if (other !is FunctionAdapter) {
			return false
		}
		return getFunctionDelegate() == (other.getFunctionDelegate())
	}

	override fun hashCode(): Int {
		// Hashes the function so equal wrappers hash alike.
		return getFunctionDelegate().hashCode()
	}
}
