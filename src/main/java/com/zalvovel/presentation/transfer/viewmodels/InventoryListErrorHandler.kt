/*
 * Handles a failed inventory list load: it resets loading to NONE and shows the exception message,
 * which is empty when there is none.
 */
package com.zalvovel.presentation.transfer.viewmodels

import com.zalvovel.presentation.common.utils.Loading

internal class InventoryListErrorHandler(private val viewModel: TransferViewModel) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.setSuspendedState {
            copy(loadingState = Loading.NONE, errorMessage = e.message.orEmpty())
        }
    }
}
