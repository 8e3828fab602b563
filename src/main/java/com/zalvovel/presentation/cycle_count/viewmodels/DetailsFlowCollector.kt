/*
 * Collects detail-list results into the view model's state, with each update passed to
 * setSuspendedState as a reducer. Every emission first applies the StateSelector(4) reducer. After
 * that, an error applies an error reducer, UnAuthorized adds nothing, and a success stores the
 * merged rows.
 */
package com.zalvovel.presentation.cycle_count.viewmodels

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.addAll
import com.zalvovel.data.cycle_count.models.CycleDetailModel
import kotlinx.coroutines.flow.FlowCollector

class DetailsFlowCollector(
    private val viewModel: CycleDetailViewModel
) : FlowCollector<BaseResult<CycleDetailModel>> {

    override suspend fun emit(value: BaseResult<CycleDetailModel>) {
        // This runs before the branch, so it applies even to UnAuthorized results.
        viewModel.setSuspendedState(StateSelector(4).reducer())
        when (value) {
            is BaseResult.Error -> {
                viewModel.setSuspendedState(BaseResultErrorHandler(value, 2).reducer())
            }
            BaseResult.UnAuthorized -> Unit
            is BaseResult.Success -> {
                // Merges the details already in state with this result's rows through addAll; a
                // null data or rows value is handed to addAll unchanged.
                val details =
                    viewModel.state.details.addAll(
                        value.data?.rows
                    )
                viewModel.setSuspendedState(ResultListStateHandler(details, value).reducer())
                // A single search hit is selected right away.
                if (details.size == 1 && viewModel.state.isSearching) {
                    viewModel.setSuspendedState(CycleDetailViewModelStateHandler(2, details).reducer())
                }
            }
        }
    }

}
