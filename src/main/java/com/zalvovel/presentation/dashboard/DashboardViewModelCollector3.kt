/*
 * Mirrors each emitted Boolean into the shouldShowSuccessMessage flag by passing a reducer to the
 * view model for every value collected.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.flow.FlowCollector

internal class `DashboardViewModel$3$1`(
    private val viewModel: DashboardViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The value is captured into the reducer here, so the state sees exactly the Boolean that
        // was emitted.
        viewModel.setSuspendedState(DashboardFlagReducer(1, value) as State.() -> State)
    }

    companion object {
        @JvmStatic
        fun applyStateFlag(value: Boolean, state: State): State = state.copy(shouldShowSuccessMessage = value)
    }
}
