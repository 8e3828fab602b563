/*
 * Defines the contract of the receipt putaway detail screen: one immutable State that the screen
 * draws from, the Event values it sends back for each user action, and the Effect values used for
 * navigation. State holds several groups of values: paging (page, rowCount, list), search and
 * sort, the three put inputs, the selected line, a line waiting for an undo, and busy flags for
 * put, undo and finish. With all of that in one place, a screen that reads only State can draw its
 * spinners, sheets and dialogs from it.
 */
package com.zalvovel.presentation.putaway.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.putaway.model.PutawayListGroupedRow
import com.zalvovel.data.putaway.model.PutawayListRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * Holds no members of its own; it only groups State, Event and Effect under one name.
 */
class PutawayDetailContract {

    /**
     * The product lines of one receipt. A scanned barcode (or a tap) selects a line, which opens
     * the put sheet for its location and quantity; rowToDelete asks before a line's puts are
     * undone.
     */
    data class State(
        val master: PutawayListGroupedRow? = null,
        val loadingState: Loading = Loading.NONE,
        val list: List<PutawayListRow> = emptyList(),
        val rowCount: Int = 0,
        val page: Int = 1,
        val keyword: String = "",
        val sortList: List<SortItem> = listOf(
            SortItem("Product Code A-Z", "ProductCode", Order.Asc),
            SortItem("Product Code Z-A", "ProductCode", Order.Desc),
            SortItem("Product Name A-Z", "ProductName", Order.Asc),
            SortItem("Product Name Z-A", "ProductName", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val barcode: TextFieldValue = TextFieldValue(),
        val location: TextFieldValue = TextFieldValue(),
        val quantity: TextFieldValue = TextFieldValue(),
        val selectedRow: PutawayListRow? = null,
        val rowToDelete: PutawayListRow? = null,
        val showFinishDialog: Boolean = false,
        val isPutting: Boolean = false,
        val isDeleting: Boolean = false,
        val isFinishing: Boolean = false,
        val error: String = "",
        val toast: String = "",
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState

    /**
     * FetchData, OnRefresh and OnReachEnd each reset paging differently. The text-change events
     * carry the whole TextFieldValue, so the cursor and selection survive the round trip through
     * State.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object OnRefresh : Event()
        data object OnReachEnd : Event()
        data class OnSearch(val keyword: String) : Event()
        data object OnShowSortList : Event()
        data object OnHideSortList : Event()
        data class OnSortChange(val sort: SortItem) : Event()

        data class OnBarcodeChange(val barcode: TextFieldValue) : Event()
        data class OnLocationChange(val location: TextFieldValue) : Event()
        data class OnQuantityChange(val quantity: TextFieldValue) : Event()

        /** Selects the line whose barcode was scanned. */
        data object OnScanBarcode : Event()
        /**
         * A null row empties the put sheet and its inputs instead of selecting a line.
         */
        data class OnSelect(val row: PutawayListRow?) : Event()
        data object OnClearSelection : Event()
        data object OnPut : Event()

        /** null closes the question. */
        data class OnDelete(val row: PutawayListRow?) : Event()
        /**
         * Acts on whatever rowToDelete holds, and does nothing when it is null.
         */
        data object OnConfirmDelete : Event()

        data object OnShowFinishDialog : Event()
        data object OnHideFinishDialog : Event()
        /**
         * Ignored while a finish is already running (isFinishing).
         */
        data object OnFinish : Event()

        data object CloseError : Event()
        data object CloseToast : Event()
        data object OnNavBack : Event()
    }

    /**
     * Navigation requests, kept apart from State.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()

        /** The receipt is put away: back to the putaway list, which no longer shows it. */
        data object NavToPutawayList : Effect()
    }
}
