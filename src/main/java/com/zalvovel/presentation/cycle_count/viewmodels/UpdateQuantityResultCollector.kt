/*
 * Collects the result of a quantity update. Every emission first hides the product quantity. After
 * that, an error sets the error text and UnAuthorized stops there. A success with isSucceed true
 * records the success message, resets the detail list and reloads it; any other success records a
 * failure message.
 */
package com.zalvovel.presentation.cycle_count.viewmodels

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract
import kotlinx.coroutines.flow.FlowCollector

class UpdateQuantityResultCollector(private val viewModel: CycleDetailViewModel) :
    FlowCollector<BaseResult<ResultMessageModel>> {
    override suspend fun emit(value: BaseResult<ResultMessageModel>) {
        viewModel.setSuspendedState { resetState(this) }
        when (value) {
            is BaseResult.Error -> {
                viewModel.setSuspendedState { showError(value, this) }
            }
            BaseResult.UnAuthorized -> Unit
            is BaseResult.Success -> {
                // A null data counts as a failure, so showFailureMessage then falls back to
                // "Failed".
                if (value.data == null || value.data.isSucceed.not())
                    viewModel.setSuspendedState { showFailureMessage(value, this) }
                else {
                    viewModel.setSuspendedState { showSuccessMessage(value, this) }
                    // Called after the state with emptied details and page 1 has been submitted.
                    viewModel.getDetails()
                }
            }
        }
    }
}

fun resetState(
    oldValue: CycleDetailContract.State
) = oldValue.copy(
    showProductQuantity = false
)

/**
 * The fallback text applies when data or messages is null, or messages is empty.
 */
fun showSuccessMessage(
    value: BaseResult.Success<ResultMessageModel>,
    oldValue: CycleDetailContract.State
) = oldValue.copy(
    loading = Loading.LOADING,
    details = listOf(),
    selectedRow = null,
    page = 1,
    popBack = 1,
    successMessage = value.data?.messages?.firstOrNull() ?: "Updated Successfully"
)

fun showFailureMessage(
    value: BaseResult.Success<ResultMessageModel>,
    oldValue: CycleDetailContract.State
) = oldValue.copy(
    error = value.data?.messages?.firstOrNull() ?: "Failed"
)

/**
 * Used by both this collector and StatusListResultCollector.
 */
fun showError(
    value: BaseResult.Error,
    oldValue: CycleDetailContract.State
) = oldValue.copy(
    error = value.message
)
