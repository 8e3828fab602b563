package com.zalvovel.presentation.common.utils

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * MVI base: screens read [state] (Compose observes it) and send events through [setEvent]; the
 * view model answers with new states and one-off effects, which [effect] delivers once each.
 */
abstract class BaseViewModel<E : UiEvent, S : UiState, F : UiSideEffect> : ViewModel() {

    abstract fun setInitState(): S

    abstract fun onEvent(event: E)

    // Built on first read, after the subclass has set its own properties.
    private val stateHolder by lazy { mutableStateOf(setInitState()) }

    // The state as last set, for every thread. A view model made during a composition sets its first
    // states in that composition's snapshot, which a request's thread doesn't see until the frame is
    // applied; Compose still observes stateHolder.
    @Volatile
    private var latest: S? = null

    val state: S
        get() = stateHolder.value.let { latest ?: it }

    private val effects = Channel<F>(Channel.UNLIMITED)

    val effect: Flow<F> = effects.receiveAsFlow()

    fun setEvent(event: E) = onEvent(event)

    /** One read-modify-write at a time, so that an update from the main thread and one from a request can't lose each other. */
    @Synchronized
    fun setState(reducer: S.() -> S) {
        val next = state.reducer()
        latest = next
        stateHolder.value = next
    }

    /** For coroutines; setState already runs one reducer at a time. */
    suspend fun setSuspendedState(reducer: S.() -> S) = setState(reducer)

    fun setEffect(builder: () -> F) {
        effects.trySend(builder())
    }
}
