/*
 * Collects dashboard results. Each emission first pushes a state update. A success then pushes
 * another built from the payload, and an error adds nothing further. An unauthorized reply clears
 * the stored token and emits an effect.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.data.auth.models.DashboardModel
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.dashboard.DashboardContract.Effect
import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.flow.FlowCollector

internal class `DashboardViewModel$getDashboard$2$2`(
    private val viewModel: DashboardViewModel
) : FlowCollector<BaseResult<DashboardModel>> {

    override suspend fun emit(value: BaseResult<DashboardModel>) {
        // This is applied before the branch, so it runs for every result kind, including errors,
        // which get no other handling here.
        viewModel.setSuspendedState(DashboardStateMapper(3) as State.() -> State)
        when (value) {
            is BaseResult.Success -> viewModel.setSuspendedState(DashboardSuccessReducer(value, 0) as State.() -> State)
            is BaseResult.Error -> Unit
            is BaseResult.UnAuthorized -> {
                viewModel.prefs.token = ""
                viewModel.setEffect(DashboardDefaultSupplier(2) as () -> Effect)
            }
        }
    }

    companion object {
        @JvmStatic
        fun clearLoading(state: State): State = state.copy(isLoading = Loading.NONE)

        /**
         * value.data is copied as it is, so a null payload replaces any dashboard data already in
         * state.
         */
        @JvmStatic

        fun setDashboardData(
            value: BaseResult.Success<DashboardModel>,
            state: State
        ): State = state.copy(dashboardData = value.data)

        @JvmStatic

        fun getRestartEffect(): Effect = Effect.RestartActivity
    }
}
