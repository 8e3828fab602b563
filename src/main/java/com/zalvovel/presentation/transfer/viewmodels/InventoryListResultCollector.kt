/*
 * Applies each inventory list result to state. Loading returns to NONE on every result. An error
 * sets the message, and a success adds the returned rows and total.
 */
package com.zalvovel.presentation.transfer.viewmodels

import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.transfer.models.TransferModel
import com.zalvovel.presentation.common.utils.Loading
import kotlinx.coroutines.flow.FlowCollector

internal class InventoryListResultCollector(private val viewModel: TransferViewModel) :
    FlowCollector<BaseResult<TransferModel>> {
    override suspend fun emit(value: BaseResult<TransferModel>) {
        viewModel.setSuspendedState { copy(loadingState = Loading.NONE) }
        when (value) {
            is BaseResult.Error -> viewModel.setSuspendedState {
                copy(errorMessage = value.message)
            }

            is BaseResult.Success -> {
                // Rows are appended to the existing transferList, so pages accumulate. For
                // example, 20 rows held plus 10 returned gives 30. Null data or rows add nothing
                // and set inventoryTotal to 0.
                viewModel.setSuspendedState {
                    copy(
                        transferList = transferList + value.data?.rows.orEmpty(),
                        inventoryTotal = value.data?.total ?: 0
                    )
                }
            }

            BaseResult.UnAuthorized -> Unit
        }
    }
}
