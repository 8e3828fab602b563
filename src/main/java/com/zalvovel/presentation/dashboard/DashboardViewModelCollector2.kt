/*
 * Collects a Boolean flow and copies each value into the state's shouldRestartActivity flag
 * through a reducer handed to the view model.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.flow.FlowCollector

internal class `DashboardViewModel$2$1`(
    private val viewModel: DashboardViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Every emission received triggers its own state update, even one that repeats the
        // previous value.
        viewModel.setSuspendedState(DashboardFlagReducer(0, value) as State.() -> State)
    }

    companion object {
        @JvmStatic
        fun applyStateFlag(value: Boolean, state: State): State = state.copy(shouldRestartActivity = value)
    }
}
