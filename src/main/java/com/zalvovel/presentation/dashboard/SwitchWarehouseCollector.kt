/*
 * Collects the result of a warehouse switch and reduces it into DashboardViewModel state. An Error
 * or UnAuthorized result applies one suspended reducer. A Success applies setState and then calls
 * getDashboard when isSucceed is true, and applies a different suspended reducer otherwise. The
 * companion holds pure State copies, each of which clears or replaces only the fields it names.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.data.auth.models.SwitchWarehouseModel
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.flow.FlowCollector

internal class `DashboardViewModel$switchWarehouse$2$2`(private val model: DashboardViewModel) : FlowCollector<BaseResult<SwitchWarehouseModel>> {
    override suspend fun emit(value: BaseResult<SwitchWarehouseModel>) {
        when (value) {
            is BaseResult.Error -> {
                model.setSuspendedState(DashboardFailureReducer(value, 2) as State.() -> State)
            }
            is BaseResult.Success -> {
                // A null data or a null isSucceed is not true, so it takes the else branch, the
                // same as a failed switch.
                if (value.data?.isSucceed == true) {
                    // The privileges and the warehouse are copied from prefs, where the switch
                    // has just stored them.
                    model.setState(DashboardViewModelReducer(model, 1) as State.() -> State)
                    // Called after the non-suspending setState, so it runs only after a confirmed
                    // switch.
                    model.getDashboard()
                } else
                    model.setSuspendedState(DashboardSuccessReducer(value, 4) as State.() -> State)
            }
            // No prefs are changed in this branch; only a state reducer is applied.
            BaseResult.UnAuthorized -> {
                model.setSuspendedState(DashboardStateMapper(6) as State.() -> State)
            }
        }
    }
    companion object {
        @JvmStatic
        fun clearLoading(
            state: State,
        ): State {
            // Only isLoading changes; errorMessage and all other fields keep their values.
            return state.copy(
                isLoading = Loading.NONE,
            )
        }
        @JvmStatic
        fun withErrorMessage(
            result: BaseResult.Error,
            state: State,
        ): State {
            return state.copy(
                isLoading = Loading.NONE,
                errorMessage = result.message,
            )
        }
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun withAccessPermission(
            model: DashboardViewModel,
            state: State,
        ): State {
            // selectedWarehouse is reset to null and the dialog is closed, so a later switch
            // starts with no selection.
            return state.copy(
                accessPermissions = model.prefs.accessPermission,
                warehouse = model.prefs.warehouse,
                selectedWarehouse = null,
                showWarehouseDialog = false,
            )
        }
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun withSwitchMessage(
            result: BaseResult.Success<SwitchWarehouseModel>,
            state: State,
        ): State {
            // Falls back to an empty message when data or messages are null or empty; isLoading is
            // cleared.
            return state.copy(
                isLoading = Loading.NONE,
                errorMessage = result.data?.messages?.firstOrNull() ?: "",
            )
        }
    }
}
