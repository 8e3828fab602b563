package com.zalvovel.presentation.dashboard

import com.zalvovel.presentation.dashboard.DashboardContract.State

internal class ChangePasswordErrorHandler(
    private val viewModel: DashboardViewModel
) {

    /**
     * Stops the change-password loading on failure. A throwable without a message shows the text
     * "null".
     */
    suspend operator fun invoke(error: Throwable) {
        viewModel.setSuspendedState { applyErrorMessage(error, this) }
    }

    companion object {
        private fun applyErrorMessage(error: Throwable, state: State): State = state.copy(
            errorMessage = error.message.toString(),
            isChangePasswordLoading = false
        )
    }
}
