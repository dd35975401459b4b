/*
 * Keeps a screen's state in a MutableStateFlow created lazily from initialState, and runs each
 * dispatched intent in its own coroutine in viewModelScope.
 */
package com.lemon.cleaner.lib.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lemon.cleaner.app.SwitchingSupplier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A screen's view model: the screen hands it intents ([dispatch]), it works them out one by one in
 * [onDispatchIntent] and shows the outcome as its state ([setState]); the screen collects [uiState].
 */
abstract class MviStore<I, S> : ViewModel() {

    /**
     * Created on first access, not in the constructor, so initialState runs after the subclass's
     * fields are set.
     */
    val mutableState: MutableStateFlow<S> by lazy { MutableStateFlow(initialState()) }

    private val uiStateLazy = lazy(SwitchingSupplier<Any?>(this, 15))

    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<S>
        get() = uiStateLazy.value as StateFlow<S>

    abstract fun initialState(): S

    abstract suspend fun onDispatchIntent(intent: I)

    fun dispatch(intent: I) {
        // Each intent gets its own coroutine, cancelled with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch { onDispatchIntent(intent) }
    }

    fun setState(state: S) {
        // A StateFlow ignores a value equal to its current one, so setting the same state again
        // gives collectors no update.
        mutableState.value = state
    }
}
