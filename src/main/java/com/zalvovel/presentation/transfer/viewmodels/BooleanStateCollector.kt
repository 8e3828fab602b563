/*
 * Takes each Boolean from a flow and stores it in the view model state as hasNextPage.
 */
package com.zalvovel.presentation.transfer.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanStateCollector(private val viewModel: TransferViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.setSuspendedState { copy(hasNextPage = value) }
    }
}
