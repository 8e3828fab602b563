/*
 * Turns each result of the finish-count request into screen state and one-off effects. Each
 * emission first clears isFinishing. A success flagged as succeeded then hides the finish dialog
 * and emits a NavBack effect. A success not flagged so shows its first message or a fallback text,
 * and an error stores its message. An unauthorized result leaves only the isFinishing reset. The
 * companion functions build the new State or Effect for each step.
 */
package com.zalvovel.presentation.cycle_count.viewmodels

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.ResultMessageModel
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract
import kotlinx.coroutines.flow.FlowCollector

internal class FinishCycleCountResultCollector(
    private val viewModel: CycleDetailViewModel
) : FlowCollector<BaseResult<ResultMessageModel>> {
    override suspend fun emit(value: BaseResult<ResultMessageModel>) {
        viewModel.setSuspendedState { clearState(this) }
        when (value) {
            is BaseResult.Success -> {
                if (value.data?.isSucceed == true) {
                    viewModel.setSuspendedState { resetState(this) }
                    // NavBack is sent only after showFinishDialog has been set to false.
                    viewModel.setEffect { navBackEffect() }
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
            }
        }
    }

    companion object {
        fun clearState(prevState: CycleDetailContract.State): CycleDetailContract.State {
            return prevState.copy(
                isFinishing = false
            )
        }

        fun resetState(prevState: CycleDetailContract.State): CycleDetailContract.State {
            return prevState.copy(
                showFinishDialog = false
            )
        }

        fun withError(value: BaseResult.Error, prevState: CycleDetailContract.State): CycleDetailContract.State {
            return prevState.copy(error = value.message)
        }

        fun withSuccessMessage(value: BaseResult.Success<ResultMessageModel>, prevState: CycleDetailContract.State): CycleDetailContract.State {
            // Unlike the add flow, missing data or an empty message list falls back to the literal
            // Failed rather than an empty string.
            return prevState.copy(error = value.data?.messages?.firstOrNull() ?: "Failed")
        }

        fun navBackEffect(): CycleDetailContract.Effect{
            return CycleDetailContract.Effect.NavBack
        }
    }
}
