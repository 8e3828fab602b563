package com.zalvovel.presentation.counting.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.receiving.model.FailureReasonRow
import com.zalvovel.data.receiving.model.ReceivingDetailCountModel
import com.zalvovel.data.receiving.model.ReceivingDetailRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class CountingInceptionContract {

    /**
     * Counting one receipt line. The inputs: quantityInput (pieces, or kilograms for a weighed
     * product), quantityInPacket (pcb), itemCodeInput (batch number), descriptionInput (the expiry
     * date as shown; selectedDate holds it as sent) and the failure reason. isLoading is set while
     * a count is being added. The pallet, location, product, serial, reference and qualifier inputs
     * fold under the count's inputs; the count's request carries none of them, and a given product
     * or reference must be the line's.
     */
    data class State(
        val detail: ReceivingDetailRow? = null,
        val receivingId: Long = 0L,
        val warehouse: WarehouseModel? = null,
        val lockKeyboard: Boolean = false,
        val loadingState: Loading = Loading.NONE,
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val resultMessage: String = "",
        val quantityInput: TextFieldValue = TextFieldValue(),
        val quantityInPacket: TextFieldValue = TextFieldValue("1"),
        val itemCodeInput: TextFieldValue = TextFieldValue(),
        val descriptionInput: TextFieldValue = TextFieldValue(),
        val selectedDate: String = "",
        val showDatePicker: Boolean = false,
        val reasons: List<FailureReasonRow> = emptyList(),
        val failureReason: FailureReasonRow? = null,
        val usePcb: Boolean = true,
        val items: List<ReceivingDetailCountModel> = emptyList(),
        val rowCount: Int = 0,
        val page: Int = 1,
        val selectedItem: ReceivingDetailCountModel? = null,
        val isDeleting: Boolean = false,
        val isCompleting: Boolean = false,
        val showConfirm: Boolean = false,
        // Whole packets in the quantity
        val packs: Int = 0,
        val palletInput: TextFieldValue = TextFieldValue(),
        val locationInput: TextFieldValue = TextFieldValue(),
        val productInput: TextFieldValue = TextFieldValue(),
        val serialInput: TextFieldValue = TextFieldValue(),
        val referenceInput: TextFieldValue = TextFieldValue(),
        val qualifierInput: TextFieldValue = TextFieldValue(),
        val showScanner: Boolean = false
    ) : UiState

    sealed class Event : UiEvent {
        data object OnBack : Event()
        data object OnRefresh : Event()
        data object OnReachEnd : Event()
        data object OnSubmit : Event()
        data class OnShowConfirmDialog(val show: Boolean) : Event()
        data class OnChangeQuantity(val value: TextFieldValue) : Event()
        data class OnChangeQuantityInPacket(val value: TextFieldValue) : Event()
        data class OnChangeBatchNumber(val value: TextFieldValue) : Event()
        data class OnShowDatePicker(val show: Boolean) : Event()
        /** displayDate fills the field, backendDate is what the server gets. */
        data class OnDatePicked(val displayDate: String, val backendDate: String) : Event()
        data object OnClearExpireDate : Event()
        data class OnSelectReason(val reason: FailureReasonRow?) : Event()
        data class OnSelectedItem(val item: ReceivingDetailCountModel?) : Event()
        data object HideToast : Event()
        data object CloseError : Event()
        data class OnChangePallet(val value: TextFieldValue) : Event()
        data class OnChangeLocation(val value: TextFieldValue) : Event()
        data class OnChangeProduct(val value: TextFieldValue) : Event()
        data class OnChangeSerial(val value: TextFieldValue) : Event()
        data class OnChangeReference(val value: TextFieldValue) : Event()
        data class OnChangeQualifier(val value: TextFieldValue) : Event()
        data object OnClearPallet : Event()
        data object OnClearSerial : Event()
        data class OnShowScanner(val show: Boolean) : Event()
        /** A scanned barcode: the product's */
        data class OnScan(val barcode: String) : Event()
        /** Adds a count by quantity, or by weight for a weighed product. */
        data object OnSave : Event()
        data object OnDeleteSelected : Event()
        /** Loads again what failed to load: the reasons, then the counts. */
        data object OnRetry : Event()
    }

    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }
}
