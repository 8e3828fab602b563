/*
 * Handles a failure thrown by the details-loading flow by writing the throwable's message into the
 * screen state. It accepts a collector of any element type and uses the view model's plain
 * setState rather than the suspended setter.
 */
package com.zalvovel.presentation.cycle_count.viewmodels

import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract
import kotlinx.coroutines.flow.FlowCollector

internal class GetDetailsCatchHandler(
    private val viewModel: CycleDetailViewModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<*>,
        cause: Throwable
    ) {
        viewModel.setState { withErrorMessage(cause, this) }
    }

    companion object {
        /**
         * A null exception message becomes an empty error string.
         */
        fun withErrorMessage(cause: Throwable, prevState: CycleDetailContract.State): CycleDetailContract.State {
            // Clears the loading indicator, refreshing included, so it does not stay on after an
            // error.
            return prevState.copy(error = cause.message.orEmpty(), loading = Loading.NONE)
        }
    }
}
