/*
 * Applies each status-change result to the view model state. The loading flag is always cleared
 * first. An error records its message. A confirmed success sets a success message and reloads the
 * list for the selected tab.
 */
package com.zalvovel.presentation.transfer.viewmodels

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.presentation.transfer.contracts.TransferContract
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeStatusResultCollector(private val viewModel: TransferViewModel) :
    FlowCollector<BaseResult<ResultMessageModel>> {
    override suspend fun emit(value: BaseResult<ResultMessageModel>) {
        // The flag is cleared before branching, so loading ends on every outcome, including
        // UnAuthorized.
        viewModel.setSuspendedState { copy(isChangeStatusLoading = false) }
        when (value) {
            is BaseResult.Error -> {
                viewModel.setSuspendedState { copy(errorMessage = value.message) }
            }

            is BaseResult.Success -> {
                // If data is null or isSucceed is not true, the else branch treats it as a
                // failure. The success text falls back from message, to the first of messages, to
                // a fixed string.
                if (value.data?.isSucceed == true) {
                    viewModel.setSuspendedState {
                        copy(
                            successMessage = value.data.message ?: value.data.messages?.firstOrNull() ?: "Change Successfully",
                            confirmMessage = null
                        )
                    }
                    // Refetches after a change: the Inventory tab reloads the inventory list, and
                    // any other tab reloads the transfer list.
                    if (viewModel.state.selectedTab == TransferContract.TransferTab.Inventory) viewModel.getInventoryList() else viewModel.getTransferList()
                } else {
                    viewModel.setSuspendedState {
                        copy(errorMessage = value.data?.message ?: value.data?.messages?.firstOrNull().orEmpty())
                    }
                }
            }

            BaseResult.UnAuthorized -> Unit
        }
    }
}
