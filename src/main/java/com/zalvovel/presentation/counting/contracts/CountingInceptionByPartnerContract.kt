/*
 * Declares the contract for a counting screen keyed by partner: a State snapshot implementing
 * UiState, a sealed Event hierarchy implementing UiEvent, and a sealed Effect hierarchy
 * implementing UiSideEffect. Input arrives as Event values, the screen is drawn from State, and
 * the only one-shot outcome is NavBack. Text inputs travel as TextFieldValue in both State and the
 * events, so the cursor and selection stay with the text.
 */
package com.zalvovel.presentation.counting.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.receiving.model.ReceivingDetailByPartnerRow
import com.zalvovel.data.receiving.model.ReceivingDetailCountModel
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * Has no members of its own and only groups the three nested types under one name.
 */
class CountingInceptionByPartnerContract {

    /**
     * Holds everything the screen draws, so toast and error messages live here as strings, not as
     * effects. quantityInPacket alone starts from TextFieldValue("1"); the other input fields use the
     * empty TextFieldValue().
     */
    data class State(
        val countingDetailRow: ReceivingDetailByPartnerRow? = null,
        val supplier: String = "",
        val loadingState: Loading = Loading.NONE,
        val quantity: TextFieldValue = TextFieldValue(),
        val quantityInPacket: TextFieldValue = TextFieldValue("1"),
        val boxQuantity: TextFieldValue = TextFieldValue(),
        // Pieces times pcb, as whole numbers
        val totalQuantity: Int = 0,
        val batchNumber: TextFieldValue = TextFieldValue(),
        val expireDate: TextFieldValue = TextFieldValue(),
        val selectedDate: String = "",
        val showDatePicker: Boolean = false,
        val hideKeyboard: Boolean = false,
        val selectedItem: ReceivingDetailCountModel? = null,
        val count: Int = 0,
        val toast: String = "",
        val error: String = "",
        val details: List<ReceivingDetailCountModel> = emptyList(),
        val page: Int = 1,
        val isAdding: Boolean = false,
        val isDeleting: Boolean = false,
        val isCompleting: Boolean = false,
        val showConfirm: Boolean = false,
        val pcbEnabled: Boolean = true,
        val locationBase: Boolean = true,
        val expEnabled: Boolean = true,
        val batchNumberEnabled: Boolean = true,
        val rowCount: Int = 0,
        val countQuantity: Double? = null,
        val warehouse: WarehouseModel? = null,
        val usePcb: Boolean = false
    ) : UiState

    /**
     * Data objects are signals with no payload, and data classes carry the new value. Because
     * every case is a subtype of a sealed class, a when over Event can be exhaustive without an
     * else branch.
     */
    sealed class Event : UiEvent {

        data object OnBack : Event()

        data object OnReachEnd : Event()

        data object OnRefresh : Event()

        data object OnSubmit : Event()

        data class OnChangeQuantity(val value: TextFieldValue) : Event()

        data class OnChangeQuantityInPacket(val value: TextFieldValue) : Event()

        data class OnChangeBoxQuantity(val value: TextFieldValue) : Event()

        data class OnChangeBatchNumber(val value: TextFieldValue) : Event()

        data class OnChangeExpireDate(val value: TextFieldValue) : Event()

        data class OnShowDatePicker(val value: Boolean) : Event()

        data class OnSelectedDateChange(val date: String) : Event()

        /**
         * The item is nullable, so this event can carry no selection as well as a chosen row.
         */
        data class OnSelectedItem(val item: ReceivingDetailCountModel?) : Event()

        data class OnDeleteCount(val model: ReceivingDetailCountModel) : Event()

        data class OnShowConfirmDialog(val show: Boolean) : Event()

        data object OnAddWeight : Event()

        data object OnAddClick : Event()

        /**
         * HideToast and CloseError carry no payload, and the messages they concern are the toast
         * and error strings kept in State.
         */
        data object HideToast : Event()

        data object CloseError : Event()
    }

    /**
     * NavBack is the only case, so navigation is the one outcome carried outside State.
     */
    sealed class Effect : UiSideEffect {

        data object NavBack : Effect()
    }
}
