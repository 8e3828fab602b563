package com.zalvovel.presentation.cycle_count.viewmodels

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.addAll
import com.zalvovel.data.cycle_count.models.CycleDetailModel
import com.zalvovel.presentation.common.utils.Loading
import kotlinx.coroutines.flow.FlowCollector

class DetailsFlowCollector(
    private val viewModel: CycleDetailViewModel
) : FlowCollector<BaseResult<CycleDetailModel>> {

    override suspend fun emit(value: BaseResult<CycleDetailModel>) {
        // Loading is cleared before branching, so every outcome ends it, UnAuthorized included.
        viewModel.setSuspendedState { copy(loading = Loading.NONE) }
        when (value) {
            is BaseResult.Error -> {
                viewModel.setSuspendedState {
                    copy(
                        errorMessage = value.message,
                        isSearching = false
                    )
                }
            }
            BaseResult.UnAuthorized -> Unit
            is BaseResult.Success -> {
                // Incoming rows are appended to the rows already in state, not substituted for
                // them.
                val details =
                    viewModel.state.details.addAll(
                        value.data?.rows
                    )
                viewModel.setSuspendedState {
                    copy(
                        details = details,
                        total = value.data?.total ?: 0
                    )
                }
                // A single search hit is selected right away.
                if (details.size == 1 && viewModel.state.isSearching) {
                    // When a search yields exactly one row, that row is selected and searching
                    // ends, so no list pick is needed.
                    viewModel.setSuspendedState {
                        copy(
                            selectedRow = details.first(),
                            isSearching = false
                        )
                    }
                }
            }
        }
    }

}
