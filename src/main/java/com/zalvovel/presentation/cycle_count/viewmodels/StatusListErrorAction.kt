/*
 * Acts as the error handler for the status-list flow. invoke copies the view model's state through
 * applyErrorMessage.
 */
package com.zalvovel.presentation.cycle_count.viewmodels

import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract
import kotlinx.coroutines.flow.FlowCollector

class StatusListErrorAction(
    private val viewModel: CycleDetailViewModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<*>, e: Throwable) {
        // A throwable without a message yields an empty error, never null.
        viewModel.setSuspendedState { applyErrorMessage(e, this) }
    }
}

/**
 * This is a pure copy in which only error changes and every other field of oldValue is kept.
 */
fun applyErrorMessage(
    e: Throwable,
    oldValue: CycleDetailContract.State
) = oldValue.copy(
    error = e.message ?: ""
)
