/*
 * Turns each result of the add-item request into state updates on the view model. Every emission
 * first clears isAdding, then branches on the outcome. A success that the server flags as
 * succeeded sets loading and triggers a reload of details. A success not flagged so shows its
 * first message. An error shows its message. An unauthorized result changes nothing further. The
 * companion functions are pure State-to-State copies, used as the update lambdas.
 */
package com.zalvovel.presentation.cycle_count.viewmodels

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract
import kotlinx.coroutines.flow.FlowCollector

internal class AddResultCollector(
    private val viewModel: CycleDetailViewModel
) : FlowCollector<BaseResult<ResultMessageModel>> {
    override suspend fun emit(value: BaseResult<ResultMessageModel>) {
        viewModel.setSuspendedState { resetState(this) }
        when (value) {
            is BaseResult.Success -> {
                // Null data, or an isSucceed that is null or false, goes to the message branch
                // instead of reloading.
                if (value.data?.isSucceed == true) {
                    viewModel.setSuspendedState { withLoading(this) }
                    // After a successful add, details reload from page 1 with details emptied
                    // and the dialog closed.
                    viewModel.getDetails()
                } else {
                    viewModel.setSuspendedState {
                        withSuccessMessage(value, this)
                    }
                }
            }
            is BaseResult.Error -> {
                viewModel.setSuspendedState { withError(value, this) }
            }
            BaseResult.UnAuthorized -> {
                // unauthorized
            }
        }
    }

    companion object {
        fun resetState(prevState: CycleDetailContract.State): CycleDetailContract.State {
            return prevState.copy(
                isAdding = false
            )
        }

        fun withError(value: BaseResult.Error, prevState: CycleDetailContract.State): CycleDetailContract.State {
            return prevState.copy(error = value.message)
        }

        fun withSuccessMessage(value: BaseResult.Success<ResultMessageModel>, prevState: CycleDetailContract.State): CycleDetailContract.State {
            // With null data or no messages, the error becomes an empty string.
            return prevState.copy(error = value.data?.messages?.firstOrNull().orEmpty())
        }

        fun withLoading(prevState: CycleDetailContract.State): CycleDetailContract.State {
            return prevState.copy(loading = Loading.LOADING, details = emptyList(), page = 1, showAddDialog = false)
        }
    }
}
