/*
 * Shows the message of a failed product statuses request, or an empty string when the exception
 * has none.
 */
package com.zalvovel.presentation.transfer.viewmodels

internal class ProductStatusesErrorHandler(private val viewModel: TransferViewModel) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.setSuspendedState {
            copy(errorMessage = e.message.orEmpty())
        }
    }
}
