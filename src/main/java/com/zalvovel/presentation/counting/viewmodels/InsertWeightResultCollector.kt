package com.zalvovel.presentation.counting.viewmodels

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal class to handle the collection of `BaseResult<ResultMessageModel>` outputs during the weight insertion process.
 *
 * This class implements the `FlowCollector` interface to process and manage the logic for handling results,
 * errors, and state transitions related to the insertion operation. It interacts with the `CountingInceptionViewModel`
 * to update UI states and manage outcomes like success, failure, or unauthorized access.
 *
 * Constructor parameters:
 * @param viewModel The ViewModel responsible for managing state updates and result handling.
 */
internal class InsertWeightResultCollector(
    private val viewModel: CountingInceptionViewModel
) : FlowCollector<BaseResult<ResultMessageModel>> {

    override suspend fun emit(value: BaseResult<ResultMessageModel>) {
        // Loading is cleared first so that Error, Success and UnAuthorized all end with isLoading
        // false.
        viewModel.setSuspendedState { resetState(this) }
        when (value) {
            is BaseResult.Error -> {
                viewModel.setSuspendedState { withErrorMessage(value, this) }
            }
            is BaseResult.Success -> {
                // Null data counts as a failure just like isSucceed being false. Both cases set
                // errorMessage.
                if (value.data.let { it == null || !it.isSucceed }) {
                    viewModel.setSuspendedState { withResultMessage(value, this) }
                } else {
                    // The state is reset before getItems is called, so it starts from page 1 and
                    // an empty list.
                    viewModel.setSuspendedState { withItemAddedMessage(this) }
                    viewModel.getItems()
                }
            }
            // Only the loading flag cleared above changes here.
            BaseResult.UnAuthorized -> {

            }
        }
    }
    companion object {
        internal fun resetState(currentState: CountingInceptionContract.State): CountingInceptionContract.State =
            currentState.copy(isLoading = false)

        internal fun withErrorMessage(
            result: BaseResult.Error,
            currentState: CountingInceptionContract.State
        ): CountingInceptionContract.State =
            currentState.copy(errorMessage = result.message)

        /**
         * Unlike InsertResultCollector, this leaves the item code, quantity and description inputs
         * untouched. Only the list, page and selection are reset.
         */
        internal fun withItemAddedMessage(currentState: CountingInceptionContract.State): CountingInceptionContract.State =
            currentState.copy(
                resultMessage = "Item add Successfully",
                items = emptyList(),
                page = 1,
                selectedItem = null,
            )

        /**
         * The first message in data, or "Failed" when there is none.
         */
        internal fun withResultMessage(
            result: BaseResult.Success<ResultMessageModel>,
            currentState: CountingInceptionContract.State
        ): CountingInceptionContract.State =
            currentState.copy(
                errorMessage = result.data?.messages?.firstOrNull() ?: "Failed"
            )

    }

}
