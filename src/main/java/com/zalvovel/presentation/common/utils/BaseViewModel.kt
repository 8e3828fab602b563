package com.zalvovel.presentation.common.utils

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * MVI base: screens read [state] (Compose observes it) and send events through [setEvent]; the
 * view model answers with new states and one-off effects, which [effect] delivers once each.
 */
abstract class BaseViewModel<E : UiEvent, S : UiState, F : UiSideEffect> : ViewModel() {

    abstract fun setInitState(): S

    abstract fun onEvent(event: E)

    // Built on first read, after the subclass has set its own properties.
    private val stateHolder by lazy { mutableStateOf(setInitState()) }

    val state: S
        get() = stateHolder.value

    private val stateMutex = Mutex()

    private val effects = Channel<F>(Channel.UNLIMITED)

    val effect: Flow<F> = effects.receiveAsFlow()

    fun setEvent(event: E) = onEvent(event)

    fun setState(reducer: S.() -> S) {
        stateHolder.value = state.reducer()
    }

    /** For coroutines: reducers from concurrent requests run one at a time, so none is lost. */
    suspend fun setSuspendedState(reducer: S.() -> S) = stateMutex.withLock { setState(reducer) }

    fun setEffect(builder: () -> F) {
        effects.trySend(builder())
    }
}
