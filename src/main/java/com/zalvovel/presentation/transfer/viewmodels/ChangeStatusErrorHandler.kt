/*
 * Turns a status-change failure into state: it shows the exception message (empty when null) and
 * clears the change-status loading flag.
 */
package com.zalvovel.presentation.transfer.viewmodels

internal class ChangeStatusErrorHandler(private val viewModel: TransferViewModel) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.setSuspendedState {
            copy(errorMessage = e.message.orEmpty(), isChangeStatusLoading = false)
        }
    }
}
