/*
 * Collects password-change results. Each emission first pushes one state update and then branches
 * on success, error or unauthorized. A confirmed success and an unauthorized reply both clear the
 * stored token before emitting an effect.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.presentation.dashboard.DashboardContract.Effect
import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.flow.FlowCollector

internal class `DashboardViewModel$changePassword$2$2`(
    private val viewModel: DashboardViewModel
) : FlowCollector<BaseResult<ResultMessageModel>> {

    override suspend fun emit(value: BaseResult<ResultMessageModel>) {
        // This runs before the branch, so it is applied to every result kind, including a success
        // whose data does not confirm the change.
        viewModel.setSuspendedState(DashboardStateMapper(0) as State.() -> State)
        when (value) {
            is BaseResult.Success -> {
                // A null data, or an isSucceed that is false or null, ends here with only the
                // first update applied.
                if (value.data?.isSucceed != true) return
                viewModel.setSuspendedState(DashboardStateMapper(1) as State.() -> State)
                // The session is dropped after a password change, so the activity restarts
                viewModel.prefs.token = ""
                viewModel.setEffect(DashboardDefaultSupplier(0) as () -> Effect)
            }
            is BaseResult.Error -> viewModel.setSuspendedState(DashboardFailureReducer(value, 0) as State.() -> State)
            is BaseResult.UnAuthorized -> {
                // As on success, the token is cleared before the effect is emitted.
                viewModel.prefs.token = ""
                viewModel.setEffect(DashboardDefaultSupplier(1) as () -> Effect)
            }
        }
    }

    companion object {
        /**
         * Only the loading flag changes here; errorMessage and successMessage keep whatever they
         * held.
         */
        @JvmStatic
        fun resetPasswordState(state: State): State = state.copy(
            isChangePasswordLoading = false
        )

        @JvmStatic

        fun showPasswordChanged(state: State): State = state.copy(
            showChangePasswordDialog = false,
            successMessage = "Password changed successfully"
        )

        @JvmStatic

        fun showPasswordError(
            value: BaseResult.Error,
            state: State
        ): State = state.copy(
            errorMessage = value.message
        )

        @JvmStatic

        fun getRestartEffectOnSuccess(): Effect = Effect.RestartActivity

        @JvmStatic

        fun getRestartEffect(): Effect = Effect.RestartActivity
    }
}
