/*
 * Holds the immutable State snapshot, the Event actions and the one-shot Effect navigation that
 * the confirm list and its view model exchange. The view renders State, sends an Event for each
 * action, and reacts to an Effect only by navigating. Values move only through these types, so a
 * new action needs a new Event subclass.
 */
package com.zalvovel.presentation.pallet.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.pallet.model.PalletConfirmRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * Pallets waiting for confirmation: one is picked from the list or scanned into the sheet, its
 * boxes are declared and it is confirmed at a location.
 */
class PalletConfirmContract {

    /**
     * Defaults describe an empty first page: loading NONE, page 1, no selection, empty inputs and
     * no sheet or dialog shown. sort defaults to the first entry of sortList as passed, so a State
     * built with its own sortList starts on that list's first entry. An empty sortList with no
     * explicit sort throws NoSuchElementException.
     */
    data class State(
        val loadingState: Loading = Loading.NONE,
        val list: List<PalletConfirmRow> = listOf(),
        val total: Int = 0,
        val page: Int = 1,
        val keyword: String = "",
        val sortList: List<SortItem> = listOf(
            SortItem("Created On Z-A", "CreatedOn", Order.Desc),
            SortItem("Created On A-Z", "CreatedOn", Order.Asc),
            SortItem("Customer Name A-Z", "CustomerName", Order.Asc),
            SortItem("Customer Name Z-A", "CustomerName", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val selectedPallet: PalletConfirmRow? = null,
        val pallet: TextFieldValue = TextFieldValue(),
        val location: TextFieldValue = TextFieldValue(),
        val quantity: TextFieldValue = TextFieldValue(),
        val showSheet: Boolean = false,
        val showConfirmDialog: Boolean = false,
        val isConfirming: Boolean = false,
        val isSavingBox: Boolean = false,
        val error: String = "",
        val toast: String = "",
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState

    /**
     * Data objects carry no values. Data class events compare by their fields, so two OnSearch
     * events with the same keyword are equal.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data class OnSearch(val keyword: String) : Event()
        data object OnRefresh : Event()
        data object OnReachEnd : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        data class OnShowSortList(val show: Boolean) : Event()
        data class OnSelectPallet(val row: PalletConfirmRow) : Event()
        data class OnRemovePallet(val row: PalletConfirmRow) : Event()
        data class OnPalletChange(val pallet: TextFieldValue) : Event()
        data class OnLocationChange(val location: TextFieldValue) : Event()
        data class OnQuantityChange(val quantity: TextFieldValue) : Event()
        data object OnShowSheet : Event()
        data object OnDismissSheet : Event()
        data object OnShowConfirmDialog : Event()
        data object OnDismissDialog : Event()
        /**
         * Carries pallet and location as plain strings, not the TextFieldValues held in State.
         */
        data class OnConfirm(val pallet: String, val location: String) : Event()
        data object OnManifestBox : Event()
        data class OnNavToProduct(val row: PalletConfirmRow) : Event()
        data object OnNavBack : Event()
        data class OnError(val message: String) : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
    }

    /**
     * NavToProduct carries the row that the next screen is opened for.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
        data class NavToProduct(val row: PalletConfirmRow) : Effect()
    }
}
