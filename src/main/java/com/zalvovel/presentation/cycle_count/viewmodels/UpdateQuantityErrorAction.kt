/*
 * Handles a failed quantity-update flow: invoke copies the state through
 * applyQuantityErrorMessage.
 */
package com.zalvovel.presentation.cycle_count.viewmodels

import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract
import kotlinx.coroutines.flow.FlowCollector

class UpdateQuantityErrorAction(
    private val viewModel: CycleDetailViewModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<*>, e: Throwable) {
        viewModel.setSuspendedState { applyQuantityErrorMessage(e, this) }
    }
}

/**
 * A missing message gives an empty error, as in applyErrorMessage, and the quantity view is also
 * hidden.
 */
fun applyQuantityErrorMessage(e: Throwable, oldValue: CycleDetailContract.State) = oldValue.copy(
    error = e.message ?: "",
    showProductQuantity = false
)
