/*
 * Copies each Boolean emitted by the flow it collects into the isSuspended field of the screen
 * state, through the view model's suspended state setter, leaving every other field unchanged.
 */
package com.zalvovel.presentation.cycle_count.viewmodels

import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract
import kotlinx.coroutines.flow.FlowCollector

internal class SuspendedFlagCollector(
    private val viewModel: CycleDetailViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.setSuspendedState { setSuspendedFlag(value, this) }
    }

    companion object {
        fun setSuspendedFlag(value: Boolean, prevState: CycleDetailContract.State): CycleDetailContract.State {
            return prevState.copy(isSuspended = value)
        }
    }
}
