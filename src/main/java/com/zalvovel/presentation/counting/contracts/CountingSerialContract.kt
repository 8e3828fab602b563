/*
 * Declares the inputs, screen state and side effects for a screen that scans, lists, deletes and
 * confirms serial numbers against a receiving detail row. The screen sends Event values in, the
 * current screen is described by one immutable State, and Effect carries NavBack.
 */
package com.zalvovel.presentation.counting.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.data.receiving.model.ReceivingSerialRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class CountingSerialContract {
    sealed class Event : UiEvent {
        data object FetchData : Event()

        data object OnRefresh : Event()
        /**
         * The serial is nullable, so this event can carry no row as well as a row.
         */
        data class SelectForDelete(val serial: ReceivingSerialRow?) : Event()

        data object ScanSerial : Event()

        data object OnReachEnd : Event()
        /**
         * Takes a whole TextFieldValue, so the cursor and selection travel with the typed text.
         */
        data class ChangeSerial(val serial: TextFieldValue) : Event()
        data class DeleteSerial(val serial: ReceivingSerialRow) : Event()

        data object Confirm : Event()

        data class OnShowConfirm(val show: Boolean) : Event()
        data object CloseToast : Event()
        data object CloseError : Event()
        data object OnNavBack : Event()
    }

    /**
     * Every field has a default, so State() is the empty starting screen: no detail or warehouse,
     * empty input and list, page 1, empty error and toast text, and every flag false.
     */
    data class State(
        val detail: ReceivingDetailRow? = null,
        val serialNumber: TextFieldValue = TextFieldValue(),
        val serialList: List<ReceivingSerialRow> = emptyList(),
        val isScanning: Boolean = false,
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val selectedForDelete: ReceivingSerialRow? = null,
        val isDeleting: Boolean = false,
        val isConfirming: Boolean = false,
        val showConfirm: Boolean = false,
        val page: Int = 1,
        val warehouse: WarehouseModel? = null,
        val lockKeyboard: Boolean = false,
    ) : UiState


    /**
     * NavBack is the only Effect case, kept apart from State.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }
}
