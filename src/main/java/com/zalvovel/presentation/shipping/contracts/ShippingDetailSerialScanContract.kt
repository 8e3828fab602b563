/*
 * Declares the serial scan screen's contract, consumed by ShippingDetailSerialScanViewModel:
 * events from the view, the paged serial list and scan field in State, and a back-navigation
 * effect. The list grows by one page per OnReachEnd, while an accepted scan or deletion empties it
 * and loads it again from page 1.
 */
package com.zalvovel.presentation.shipping.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.shipping.models.ShippingDetailSerialItemRow
import com.zalvovel.data.shipping.models.ShippingDetailSerialRow
import com.zalvovel.data.shipping.models.ShippingSerialRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class ShippingDetailSerialScanContract {
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
        data object OnRefresh : Event()
        data object OnNavBack : Event()
        /**
         * Loads the next page only when nothing is loading and the last page came back full.
         */
        data object OnReachEnd : Event()
        /**
         * Sends the trimmed field text, and is ignored while a scan is running.
         */
        data object ScanSerial : Event()
        data class ChangeSerial(val serial: TextFieldValue) : Event()
        /**
         * Nullable, so passing null clears the pending selection.
         */
        data class SelectForDelete(val serial: ShippingDetailSerialItemRow?) : Event()
        /**
         * Dropped while a deletion is in flight; only the serial's shippingDetailSerialID is sent.
         */
        data class DeleteSerial(val serial: ShippingDetailSerialItemRow) : Event()
    }

    /**
     * The serials scanned into one line of a shipping, page by page, and the field the next serial is
     * typed or scanned into.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val shipping: ShippingSerialRow? = null,
        val warehouse: WarehouseModel? = null,
        val serialList: List<ShippingDetailSerialItemRow> = emptyList(),
        val page: Int = 1,
        val detail: ShippingDetailSerialRow? = null,
        val serialNumber: TextFieldValue = TextFieldValue(),
        val lockKeyboard: Boolean = false,
        val isScanning: Boolean = false,
        val selectedForDelete: ShippingDetailSerialItemRow? = null,
        val isDeleting: Boolean = false
    ) : UiState

    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }
}
