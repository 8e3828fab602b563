/*
 * Handles a failure thrown while loading the dashboard by pushing a state-reducing function into
 * the view model.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.dashboard.DashboardContract.State

internal class `DashboardViewModel$getDashboard$2$1`(
    private val viewModel: DashboardViewModel
) {

    suspend operator fun invoke(error: Throwable) {
        viewModel.setSuspendedState(DashboardStateMapper(2) as State.() -> State)
    }

    companion object {
        /**
         * Resets isLoading to Loading.NONE and leaves every other field as it was.
         */
        @JvmStatic
        fun clearLoading(state: State): State = state.copy(isLoading = Loading.NONE)
    }
}
