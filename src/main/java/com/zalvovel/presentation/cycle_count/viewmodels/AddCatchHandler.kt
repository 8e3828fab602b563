/*
 * Handles a failure thrown by the add-item result flow. It has the two-argument suspend shape of a
 * flow catch block, ignores the collector, and records the failure through the view model's
 * suspended state setter.
 */
package com.zalvovel.presentation.cycle_count.viewmodels

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract
import kotlinx.coroutines.flow.FlowCollector

internal class AddCatchHandler(
    private val viewModel: CycleDetailViewModel
) : suspend (FlowCollector<BaseResult<ResultMessageModel>>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BaseResult<ResultMessageModel>>, cause: Throwable)  {
        viewModel.setSuspendedState { withErrorMessage(cause, this) }
    }

    companion object {
        /**
         * A null exception message becomes an empty error. isAdding is cleared, so the add action
         * is no longer shown as running.
         */
        fun withErrorMessage(cause: Throwable, prevState: CycleDetailContract.State): CycleDetailContract.State {
            return prevState.copy(error = cause.message.orEmpty(), isAdding = false)
        }
    }
}
