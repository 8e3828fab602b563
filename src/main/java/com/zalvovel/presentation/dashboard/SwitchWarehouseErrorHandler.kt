@file:Suppress("UNCHECKED_CAST")

package com.zalvovel.presentation.dashboard

import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.dashboard.DashboardContract.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles an error thrown while switching the warehouse.
 *
 * The loading indicator is hidden and the error message is shown.
 *
 * @property model The [DashboardViewModel] that holds the UI state and other logic.
 */
internal class `DashboardViewModel$switchWarehouse$2$1`(private val model: DashboardViewModel) {

    /**
     * Shaped like a Flow catch handler; nothing is emitted back, so the flow ends after the error.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<*>,
        error: Throwable
    ) {
        model.setSuspendedState(DashboardErrorReducer(error, 2) as State.() -> State)
    }
    companion object {
        @JvmStatic
        fun withErrorMessage(
            exception: Throwable,
            state: State
        ): State {
            // orEmpty turns a null message into an empty string.
            return state.copy(
                errorMessage = exception.message.orEmpty(),
                isLoading = Loading.NONE,
            )
        }
    }
}
