package com.zalvovel.presentation.dashboard

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.presentation.dashboard.DashboardContract.Effect
import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.flow.FlowCollector

internal class ChangePasswordResultCollector(
    private val viewModel: DashboardViewModel
) : FlowCollector<BaseResult<ResultMessageModel>> {

    override suspend fun emit(value: BaseResult<ResultMessageModel>) {
        // Loading is cleared first, so every outcome leaves it off, including the early return
        // below.
        viewModel.setSuspendedState { resetPasswordState(this) }
        when (value) {
            is BaseResult.Success -> {
                // A success with no data, or with isSucceed not true, ends here. The dialog stays
                // open and no message is shown.
                if (value.data?.isSucceed != true) return
                viewModel.setSuspendedState { showPasswordChanged(this) }
                // The session is dropped after a password change, so the activity restarts
                viewModel.prefs.token = ""
                viewModel.setEffect { getRestartEffectOnSuccess() }
            }
            is BaseResult.Error -> viewModel.setSuspendedState { showPasswordError(value, this) }
            is BaseResult.UnAuthorized -> {
                // An unauthorized reply also drops the stored token and restarts, the same path as
                // a successful change.
                viewModel.prefs.token = ""
                viewModel.setEffect { getRestartEffect() }
            }
        }
    }

    companion object {
        private fun resetPasswordState(state: State): State = state.copy(
            isChangePasswordLoading = false
        )

        private fun showPasswordChanged(state: State): State = state.copy(
            showChangePasswordDialog = false,
            successMessage = "Password changed successfully"
        )

        private fun showPasswordError(
            value: BaseResult.Error<ResultMessageModel>,
            state: State
        ): State = state.copy(
            errorMessage = value.message
        )

        private fun getRestartEffectOnSuccess(): Effect = Effect.RestartActivity

        private fun getRestartEffect(): Effect = Effect.RestartActivity
    }
}
