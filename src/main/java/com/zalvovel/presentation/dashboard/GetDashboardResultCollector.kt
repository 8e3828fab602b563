package com.zalvovel.presentation.dashboard

import com.zalvovel.data.auth.models.DashboardModel
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.dashboard.DashboardContract.Effect
import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.flow.FlowCollector

internal class GetDashboardResultCollector(
    private val viewModel: DashboardViewModel
) : FlowCollector<BaseResult<DashboardModel>> {

    override suspend fun emit(value: BaseResult<DashboardModel>) {
        // Loading ends for every outcome before branching.
        viewModel.setSuspendedState { clearLoading(this) }
        // An Error keeps the previous dashboardData and shows nothing.
        when (value) {
            is BaseResult.Success -> viewModel.setSuspendedState {
                // Success replaces dashboardData even when data is null, which clears what was
                // shown.
                setDashboardData(value, this)
            }
            is BaseResult.Error -> Unit
            is BaseResult.UnAuthorized -> {
                // Unauthorized drops the stored token and restarts the activity.
                viewModel.prefs.token = ""
                viewModel.setEffect { getRestartEffect() }
            }
        }
    }

    companion object {
        private fun clearLoading(state: State): State = state.copy(isLoading = Loading.NONE)

        private fun setDashboardData(
            value: BaseResult.Success<DashboardModel>,
            state: State
        ): State = state.copy(dashboardData = value.data)

        private fun getRestartEffect(): Effect = Effect.RestartActivity
    }
}
