/*
 * Holds the MVI contract for the detail screen of one manual putaway line. State holds the line,
 * its puts one page after another, the sort, the three inputs of the put sheet, and a show flag
 * for each sheet and dialog. It also holds the busy flags isSaving, isRemoving and isCompleting,
 * plus the error and toast texts. Event lists everything the screen sends, grouped as paging and
 * sort, sheet inputs, removal, done, finish and messages. Effect carries the two ways the screen
 * is left.
 */
package com.zalvovel.presentation.manual_putaway.contracts

import androidx.compose.ui.text.input.TextFieldValue
import com.zalvovel.data.auth.models.WarehouseModel
import com.zalvovel.data.manual_putaway.models.ManualPutawayDetailRow
import com.zalvovel.data.manual_putaway.models.ManualPutawayRow
import com.zalvovel.presentation.common.utils.Loading
import com.zalvovel.presentation.common.utils.Order
import com.zalvovel.presentation.common.utils.SortItem
import com.zalvovel.presentation.common.utils.UiEvent
import com.zalvovel.presentation.common.utils.UiSideEffect
import com.zalvovel.presentation.common.utils.UiState

/**
 * Only a namespace for State, Event and Effect; it has no members of its own.
 */
class ManualPutawayDetailContract {

    /**
     * One product line (putaway) and its puts. A put is scanned in the sheet: the product's
     * barcode, a location and a quantity. Done marks the line finished; Finish closes the whole
     * receipt.
     */
    data class State(
        val putaway: ManualPutawayRow? = null,
        val loadingState: Loading = Loading.NONE,
        val list: List<ManualPutawayDetailRow> = emptyList(),
        val rowCount: Int = 0,
        val page: Int = 1,
        val keyword: String = "",
        val sortList: List<SortItem> = listOf(
            SortItem("Date Z-A", "Date", Order.Desc),
            SortItem("Date A-Z", "Date", Order.Asc),
            SortItem("Location A-Z", "LocationCode", Order.Asc),
            SortItem("Location Z-A", "LocationCode", Order.Desc),
        ),
        val sort: SortItem = sortList.first(),
        val showSortList: Boolean = false,
        val barcode: TextFieldValue = TextFieldValue(),
        val location: TextFieldValue = TextFieldValue(),
        val quantity: TextFieldValue = TextFieldValue(),
        val showSheet: Boolean = false,
        val selectedItem: ManualPutawayDetailRow? = null,
        val showRemoveDialog: Boolean = false,
        val showConfirmDialog: Boolean = false,
        val showFinishDialog: Boolean = false,
        val isSaving: Boolean = false,
        val isRemoving: Boolean = false,
        val isCompleting: Boolean = false,
        val error: String = "",
        val toast: String = "",
        val lockKeyboard: Boolean = false,
        val warehouse: WarehouseModel? = null
    ) : UiState

    /**
     * Every action of the detail screen, sent to its view model as one of these.
     */
    sealed class Event : UiEvent {
        data object FetchData : Event()
        data object OnRefresh : Event()
        /**
         * Reports that the list of puts was scrolled to its end.
         */
        data object OnReachEnd : Event()
        /**
         * Carries the keyword to search the puts by.
         */
        data class OnSearch(val keyword: String) : Event()
        data object OnShowSortList : Event()
        data object OnDismissSortList : Event()
        data class OnSortChange(val sort: SortItem) : Event()

        /**
         * show opens or closes the put sheet, matching State.showSheet.
         */
        data class OnToggleSheet(val show: Boolean) : Event()
        /**
         * These three carry the new value of one input of the sheet each.
         */
        data class OnBarcodeChange(val barcode: TextFieldValue) : Event()
        data class OnLocationChange(val location: TextFieldValue) : Event()
        data class OnQuantityChange(val quantity: TextFieldValue) : Event()
        /**
         * These three each empty one input of the sheet.
         */
        data object OnClearBarcode : Event()
        data object OnClearLocation : Event()
        data object OnClearQuantity : Event()
        /**
         * Empties all three inputs at once.
         */
        data object OnResetInputs : Event()

        /** A code read by the scanner fills the barcode, or the location once the barcode is in. */
        data class OnScanResult(val code: String) : Event()
        /**
         * Submits the three inputs as a new put.
         */
        data object OnSave : Event()

        /**
         * A null item clears the selection.
         */
        data class OnSelectItem(val item: ManualPutawayDetailRow?) : Event()
        /**
         * Names the put to be removed, before it is confirmed.
         */
        data class OnRemoveRequest(val item: ManualPutawayDetailRow) : Event()
        /**
         * These two open and close the remove dialog.
         */
        data object OnShowRemoveDialog : Event()
        data object OnHideRemoveDialog : Event()
        /**
         * Carries the put to delete once the removal is confirmed.
         */
        data class OnRemove(val item: ManualPutawayDetailRow) : Event()

        /**
         * These two open and close the dialog that confirms Done.
         */
        data object OnShowConfirmDialog : Event()
        data object OnHideConfirmDialog : Event()
        /**
         * Marks the line finished.
         */
        data object OnDone : Event()

        /**
         * These two open and close the dialog that confirms Finish.
         */
        data object OnShowFinishDialog : Event()
        data object OnHideFinishDialog : Event()
        /**
         * Closes the whole receipt.
         */
        data object OnFinish : Event()

        /**
         * Carries a message for the user.
         */
        data class OnShowMessage(val message: String) : Event()
        /**
         * These two empty State.toast and State.error in turn.
         */
        data object CloseToast : Event()
        data object CloseError : Event()
        data object OnNavBack : Event()
    }

    /**
     * One-off ways of leaving the screen.
     */
    sealed class Effect : UiSideEffect {
        data object NavBack : Effect()

        /** The receipt is finished: back to the putaway list, which no longer shows it. */
        data object NavToPutawayList : Effect()
    }
}
