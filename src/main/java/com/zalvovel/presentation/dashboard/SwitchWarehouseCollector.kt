package com.zalvovel.presentation.dashboard

import com.zalvovel.data.auth.models.SwitchWarehouseModel
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.flow.FlowCollector

private class SwitchWarehouseCollector(private val model: DashboardViewModel) : FlowCollector<BaseResult<SwitchWarehouseModel>> {
    override suspend fun emit(value: BaseResult<SwitchWarehouseModel>) {
        when (value) {
            is BaseResult.Error -> {
                model.setSuspendedState { withErrorMessage(value, this) }
            }
            is BaseResult.Success -> {
                // Only an explicit true counts as success; null data or a null isSucceed falls
                // through to the message branch.
                if (value.data?.isSucceed == true) {
                    // accessPermission is copied from prefs here, so the state shows whatever
                    // prefs hold at this moment.
                    model.setState { withAccessPermission(model, this) }
                    // The dashboard reloads only after a confirmed switch.
                    model.getDashboard()
                } else
                    model.setSuspendedState { withSwitchMessage(value, this) }
            }
            BaseResult.UnAuthorized -> {
                // UnAuthorized only clears loading here; the token is kept and no restart is
                // requested.
                model.setSuspendedState { clearLoading(this) }
            }
        }
    }
    companion object {
        private fun clearLoading(
            state: State,
        ): State {
            return state.copy(
                isLoading = Loading.NONE,
            )
        }
        private fun withErrorMessage(
            result: BaseResult.Error,
            state: State,
        ): State {
            return state.copy(
                isLoading = Loading.NONE,
                errorMessage = result.message,
            )
        }
        @Suppress("UNCHECKED_CAST")
        private fun withAccessPermission(
            model: DashboardViewModel,
            state: State,
        ): State {
            return state.copy(
                accessPermission = model.prefs.accessPermission,
                showWarehouseDialog = false,
            )
        }
        @Suppress("UNCHECKED_CAST")
        private fun withSwitchMessage(
            result: BaseResult.Success<SwitchWarehouseModel>,
            state: State,
        ): State {
            // Falls back to an empty message when data or messages are null or empty; isLoading is
            // left as it is.
            return state.copy(
                errorMessage = result.data?.messages?.firstOrNull() ?: "",
            )
        }
    }
}
