/*
 * Declares the contract of the loading detail screen, where the pallets of one shipping are listed
 * and loaded one at a time. It holds the screen's State, the Events the screen sends and the
 * single Effect that leaves the screen. LoadingDetailViewModel turns each Event into a new State,
 * fetches pages of pallets and sends NavBack once a fetch with no keyword finds nothing left to
 * load.
 */
package com.zalvovel.presentation.loading.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.loading.models.LoadingListGroupedRow
import com.zalvovel.data.pallet.model.PalletConfirmRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

class LoadingDetailContract {

    /**
     * loadingRow is the shipping the screen was opened for. page counts the pages fetched, and
     * total is taken from the server's reply. error and toast hold messages until CloseError or
     * CloseToast sets them back to empty. selected and showConfirmDialog go together: a submitted
     * barcode sets both, and hideConfirmDialog clears both. isSaving is true from the moment a
     * pallet load is sent. sortList must not be empty, because sort takes its first entry.
     */
    data class State(
        val loadingRow: LoadingListGroupedRow? = null,
        val loadingState: Loading = Loading.NONE,
        val error: String = "",
        val toast: String = "",
        val page: Int = 1,
        val keyword: String = "",
        // The shipping's pallets that are not loaded yet
        val list: List<PalletConfirmRow> = listOf(),
        val total: Int = 0,
        val sortList: List<SortItem> = listOf(
            SortItem("Pallet Barcode A-Z", "PalletBarcode", Order.Asc),
            SortItem("Pallet Barcode Z-A", "PalletBarcode", Order.Desc),
            SortItem("Customer Name A-Z", "CustomerName", Order.Asc),
            SortItem("Customer Name Z-A", "CustomerName", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        // The pallet barcode typed or scanned to load it
        val palletBarcode: TextFieldValue = TextFieldValue(),
        val selected: PalletConfirmRow? = null,
        val showConfirmDialog: Boolean = false,
        val isSaving: Boolean = false,
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState

    /**
     * Events without data are data objects; the others carry a keyword, a sort, a barcode value or
     * a row.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object Refresh : Event()
        data object OnReachEnd : Event()
        data class OnSearch(val keyword: String) : Event()
        data object ShowSortList : Event()
        data object HideSortList : Event()
        data class OnSortChange(val sort: SortItem) : Event()
        data object OnNavBack : Event()
        data object CloseError : Event()
        data object CloseToast : Event()
        /**
         * Carries the whole TextFieldValue, so the text, cursor and selection all go into state
         * with each keystroke.
         */
        data class OnPalletInput(val barcode: TextFieldValue) : Event()
        // The barcode typed so far is submitted
        data object OnPalletSubmit : Event()
        /**
         * OnSelect picks a row from the list and the confirm dialog then opens for it. After that,
         * OnConfirm loads the pallet and HideConfirm drops it.
         */
        data class OnSelect(val row: PalletConfirmRow) : Event()
        data object HideConfirm : Event()
        data object OnConfirm : Event()
    }

    /**
     * NavBack is the only effect. The view model sends it for the back action and when a fetch
     * with no keyword returns no pallets.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()
    }
}
