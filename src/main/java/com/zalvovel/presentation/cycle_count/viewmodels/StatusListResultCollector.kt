/*
 * Collects product-status results into the view model's state, applying each change inside
 * setSuspendedState with the current state as the receiver. An error sets the error text through
 * showError from UpdateQuantityResultCollector.kt, UnAuthorized changes nothing, and a success
 * replaces statusRows.
 */
package com.zalvovel.presentation.cycle_count.viewmodels

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.transfer.models.ProductStatusModel
import com.zalvovel.presentation.cycle_count.contracts.CycleDetailContract
import kotlinx.coroutines.flow.FlowCollector

class StatusListResultCollector(private val viewModel: CycleDetailViewModel) :
    FlowCollector<BaseResult<ProductStatusModel>> {
    override suspend fun emit(value: BaseResult<ProductStatusModel>) {
        when (value) {
            is BaseResult.Error -> viewModel.setSuspendedState {
                showError(value, this)
            }
            BaseResult.UnAuthorized -> Unit
            is BaseResult.Success -> viewModel.setSuspendedState {
                applyStatusRows(value, this)
            }
        }
    }
}

/**
 * A null data or rows value clears statusRows to an empty list instead of keeping the old rows.
 */
fun applyStatusRows(
    value: BaseResult.Success<ProductStatusModel>,
    oldValue: CycleDetailContract.State
) = oldValue.copy(
    statusRows = value.data?.rows ?: listOf()
)
