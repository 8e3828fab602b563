package com.zalvovel.presentation.dashboard

import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors each emitted Boolean into shouldShowErrorMessage. False clears the flag just as true
 * sets it.
 */
internal class DashboardViewModelCollector4(
    private val viewModel: DashboardViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.setSuspendedState { applyStateFlag(value, this) }
    }

    companion object {
        private fun applyStateFlag(value: Boolean, state: State): State = state.copy(shouldShowErrorMessage = value)
    }
}
