package com.zalvovel.presentation.counting.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.presentation.counting.contracts.CountingInceptionContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class implementing a `FlowCollector` for handling the result of a `BaseResult<ResultMessageModel>` operation
 * as part of the counting and inception process in the presentation layer. This collector interacts with
 * `CountingInceptionViewModel` to update states based on the operation's outcome.
 *
 * @property viewModel The `CountingInceptionViewModel` instance used for state management and operation handling.
 */
internal class InsertResultCollector(private val viewModel: CountingInceptionViewModel) :
    FlowCollector<BaseResult<ResultMessageModel>> {
    /**
     * Processes the emitted value from a flow of `BaseResult<ResultMessageModel>` and updates the ViewModel's state accordingly.
     *
     * The method first stops the loading state, then evaluates the result and handles the error, success
     * and unauthorized cases. Specific actions include setting the error or result message, clearing the
     * inputs after a successful insert and retrieving the items again.
     *
     * @param value The emitted value of type `BaseResult<ResultMessageModel>` which provides the data
     *              and determines the flow of state updates.
     */
    override suspend fun emit(value: BaseResult<ResultMessageModel>) {
        val result = value
        // Loading is cleared before branching so that every outcome, UnAuthorized included, leaves
        // the state not loading. Each setSuspendedState is a separate update.
        viewModel.setSuspendedState { InsertResultCollector.Companion.resetState(this) }
        when (result) {
            is BaseResult.Error -> {
                viewModel.setSuspendedState { InsertResultCollector.Companion.withErrorMessage(result, this) }
            }

            is BaseResult.Success -> {
                val resultValue = result.data
                // A Success whose data is null, or whose isSucceed is false, counts as a failed
                // insert. Its message goes to errorMessage, not resultMessage.
                if (resultValue == null || !resultValue.isSucceed) {
                    viewModel.setSuspendedState {
                        InsertResultCollector.Companion.withResultMessage(
                            result, this
                        )
                    }
                } else {
                    // The inputs, list, page and selection are reset before getItems is called.
                    // Keeping this order means getItems starts with page 1 and an empty list
                    // rather than the previous ones.
                    viewModel.setSuspendedState { InsertResultCollector.Companion.withItemAddedMessage(this) }
                    viewModel.getItems()
                }
            }

            // Apart from the loading flag cleared above, this branch changes no state.
            BaseResult.UnAuthorized -> {
            }
        }
    }

    internal companion object {
        /**
         * A utility method that creates a copy of the current state with the loading flag cleared.
         *
         * @param currentState The current state to be updated.
         * @return The new state that is no longer loading.
         */
        internal fun resetState(currentState: CountingInceptionContract.State): CountingInceptionContract.State {
            // Only isLoading changes. Messages, inputs and items are kept as they are.
            return currentState.copy(isLoading = false)
        }

        /**
         * A utility method to set the state with an error message from the result.
         *
         * @param result The error result containing the message.
         * @param currentState The current state to be updated.
         * @return The new state with the error message.
         */
        internal fun withErrorMessage(
            result: BaseResult.Error,
            currentState: CountingInceptionContract.State
        ): CountingInceptionContract.State {
            return currentState.copy(errorMessage = result.message)
        }

        /**
         * A utility method to set the state with success message and reset item fields.
         *
         * @param currentState The current state to be updated.
         * @return The new state with success message and reset fields.
         */
        internal fun withItemAddedMessage(currentState: CountingInceptionContract.State): CountingInceptionContract.State {
            // The three inputs and the selection are cleared so the next entry starts blank.
            // errorMessage is left as it was.
            return currentState.copy(
                itemCodeInput = TextFieldValue(),
                quantityInput = TextFieldValue(),
                descriptionInput = TextFieldValue(),
                resultMessage = "Item add Successfully",
                items = emptyList(),
                page = 1,
                selectedItem = null
            )
        }

        /**
         * A utility method to set the state with the result message.
         *
         * @param result The result message model.
         * @param currentState The current state to be updated.
         * @return The new state with the result message.
         */
        internal fun withResultMessage(
            result: BaseResult.Success<ResultMessageModel>,
            currentState: CountingInceptionContract.State
        ): CountingInceptionContract.State {
            // This falls back to "Failed" when data is null, messages is null or the list is
            // empty. Only the first message is shown, so for ["a", "b"] it shows "a".
            return currentState.copy(
                errorMessage = result.data?.messages?.firstOrNull() ?: "Failed"
            )
        }
    }
}
