package com.zalvovel.presentation.counting.viewmodels

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * A handler class for processing errors related to insert weight operations within the counting and inception workflow.
 * This class is responsible for suspending the current state of the ViewModel and updating its error message accordingly.
 *
 * The handler is invoked when an error occurs during an insert weight operation. It encapsulates the logic for
 * handling such errors by utilizing the provided ViewModel to update its state with an appropriate error message.
 */
internal class InsertWeightErrorHandler(private val viewModel: CountingInceptionViewModel) {
    /**
     * Invokes error handling logic associated with an exception or error thrown during an insert weight operation.
     * Updates the state of the `CountingInceptionViewModel` by setting its suspended state
     * with the error's message (or an empty text) and clearing the loading flag.
     *
     * @param collector The source `FlowCollector` emitting the data. This value is ignored in this method.
     * @param e The exception or throwable representing the error that occurred during the operation.
     */
    suspend operator fun invoke(collector: FlowCollector<BaseResult<ResultMessageModel>>, e: Throwable) {
        // The collector argument is not read. Only the state changes, in one update.
        viewModel.setSuspendedState { withErrorMessage(e, this) }
    }
    companion object {
        /**
         * This sets isLoading false in the same copy, since the handler has no separate reset
         * step. A Throwable with a null message gives an empty errorMessage rather than leaving
         * the old one.
         */
        internal fun withErrorMessage(
            error: Throwable,
            currentState: CountingInceptionContract.State
        ): CountingInceptionContract.State =
            currentState.copy(
                errorMessage = error.message ?: "",
                isLoading = false,
            )
    }

}
