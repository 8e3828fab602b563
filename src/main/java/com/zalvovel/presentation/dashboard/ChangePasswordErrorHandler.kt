/*
 * Handles a failure thrown during a password change by pushing a state-reducing function into the
 * view model.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.presentation.dashboard.DashboardContract.State

internal class `DashboardViewModel$changePassword$2$1`(
    private val viewModel: DashboardViewModel
) {

    suspend operator fun invoke(error: Throwable) {
        viewModel.setSuspendedState(DashboardErrorReducer(error, 0) as State.() -> State)
    }

    companion object {
        /**
         * The error text comes from error.message.toString(), which gives the literal text "null"
         * when the throwable has no message, not an empty string.
         */
        @JvmStatic
        fun applyErrorMessage(error: Throwable, state: State): State = state.copy(
            errorMessage = error.message.toString(),
            isChangePasswordLoading = false
        )
    }
}
